/*
 * A parcelable holder of five article strings, with read-only getters. The default constructor
 * leaves every field null. The parcel constructor fills the fields in the same order writeToParcel
 * writes them, and CREATOR uses it to rebuild an instance passed in a Bundle or Intent.
 */
package com.norsazo.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One news article: title, text, link and thumbnails.
 */
public class IdeasArticlesBySequenceModel implements Parcelable {
    public static final Parcelable.Creator<IdeasArticlesBySequenceModel> CREATOR = new Parcelable.Creator<IdeasArticlesBySequenceModel>() {
        @Override
        public IdeasArticlesBySequenceModel createFromParcel(Parcel parcel) {
            return new IdeasArticlesBySequenceModel(parcel);
        }

        @Override
        public IdeasArticlesBySequenceModel[] newArray(int size) {
            return new IdeasArticlesBySequenceModel[size];
        }
    };

    private String newsArticleTitle;
    private String newsArticleDescription;
    private String newsArticleUrl;
    private String newsArticleThumbnail;
    private String newsArticleThumbnailIpadTablet;

    public IdeasArticlesBySequenceModel() {
    }

    /**
     * Reads must follow writeToParcel's order exactly: title, description, link, thumbnail, tablet
     * thumbnail. Adding or moving a field means changing both methods, or the strings land in the
     * wrong fields.
     */
    private IdeasArticlesBySequenceModel(Parcel parcel) {
        newsArticleTitle = parcel.readString();
        newsArticleDescription = parcel.readString();
        newsArticleUrl = parcel.readString();
        newsArticleThumbnail = parcel.readString();
        newsArticleThumbnailIpadTablet = parcel.readString();
    }

    public String getNewsArticleTitle() {
        return newsArticleTitle;
    }

    public String getNewsArticleDescription() {
        return newsArticleDescription;
    }

    public String getNewsArticleUrl() {
        return newsArticleUrl;
    }

    public String getNewsArticleThumbnail() {
        return newsArticleThumbnail;
    }

    public String getNewsArticleThumbnailIpadTablet() {
        return newsArticleThumbnailIpadTablet;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // writeString accepts null and readString returns it, so missing values survive the round
        // trip.
        parcel.writeString(newsArticleTitle);
        parcel.writeString(newsArticleDescription);
        parcel.writeString(newsArticleUrl);
        parcel.writeString(newsArticleThumbnail);
        parcel.writeString(newsArticleThumbnailIpadTablet);
    }
}
