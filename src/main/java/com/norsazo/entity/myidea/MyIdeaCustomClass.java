/*
 * Holds one saved idea: its name record plus lists of colours, notes, photos, products,
 * visualizations and wall types. As an IdeaItem it reports its type as IDEA_TYPE. It takes its
 * date from the name record, preferring the parsed creation date and falling back to the stored
 * timestamp. The three-argument constructor fills only the name, colours and products, and the
 * other lists stay null until their setters run. Getters return the stored references, so a caller
 * that changes a returned list changes this object's data.
 */
package com.norsazo.entity.myidea;

import android.os.Parcel;
import android.os.Parcelable;


import com.norsazo.IdeaType;
import com.norsazo.model.IdeaItem;
import com.norsazo.utils.MarketTexts;
import com.norsazo.utils.StringUtils;

import java.util.List;

public class MyIdeaCustomClass implements IdeaItem {
    /**
     * Parcelable requires this static CREATOR; Android calls it to rebuild instances and to
     * allocate typed arrays of them.
     */
    public static final Parcelable.Creator<MyIdeaCustomClass> CREATOR = new Parcelable.Creator<MyIdeaCustomClass>() {
        @Override
        public MyIdeaCustomClass createFromParcel(Parcel parcel) {
            return new MyIdeaCustomClass(parcel);
        }

        @Override
        public MyIdeaCustomClass[] newArray(int size) {
            return new MyIdeaCustomClass[size];
        }
    };
    /**
     * Every list field may be null, because nothing here creates empty lists.
     */
    private List<MyIdeaColourDetails> myIdeaColourDetailsList;
    private MyIdeaName myIdeaName;
    private List<MyIdeaNote> myIdeaNoteList;
    private List<MyIdeaPhoto> myIdeaPhotosList;
    private List<MyIdeaProductDetails> myIdeaProductDetailsList;
    private List<MyIdeaVisualizationDetails> myIdeaVisualizationDetailsList;
    private List<MyIdeaWallType> myIdeaWallTypeList;

    @Override
    public int describeContents() {
        // 0 means the parcelled form holds no file descriptors.
        return 0;
    }

    public MyIdeaCustomClass(Parcel parcel) {
    }

    /**
     * Leaves every field null, so getIdeaDate fails until setMyIdeaName is called.
     */
    public MyIdeaCustomClass() {
    }

    /** One idea with its colours and products, as IdeaRepository.getIdeasWithDetails loads it. */
    public MyIdeaCustomClass(MyIdeaName myIdeaName, List<MyIdeaColourDetails> colours, List<MyIdeaProductDetails> products) {
        this.myIdeaName = myIdeaName;
        this.myIdeaColourDetailsList = colours;
        this.myIdeaProductDetailsList = products;
    }

    @Override // com.norsazo.model.IdeaItem
    public long getIdeaDate() {
        // Requires a non-null name record; without one this throws NullPointerException.
        String createdSpaceDate = getMyIdeaName().getCreatedSpaceDate();
        // A null or empty creation date falls back to the stored timestamp; otherwise the date
        // string is passed to MarketTexts.parseServerDate.
        if (StringUtils.isNullOrEmpty(createdSpaceDate)) {
            return getMyIdeaName().getTimeStamp();
        }
        return MarketTexts.parseServerDate(createdSpaceDate);
    }

    public List<MyIdeaColourDetails> getMyIdeaColourDetailsList() {
        return this.myIdeaColourDetailsList;
    }

    public MyIdeaName getMyIdeaName() {
        return this.myIdeaName;
    }

    public List<MyIdeaNote> getMyIdeaNoteList() {
        return this.myIdeaNoteList;
    }

    public List<MyIdeaPhoto> getMyIdeaPhotosList() {
        return this.myIdeaPhotosList;
    }

    public List<MyIdeaProductDetails> getMyIdeaProductDetailsList() {
        return this.myIdeaProductDetailsList;
    }

    public List<MyIdeaVisualizationDetails> getMyIdeaVisualizationDetailsList() {
        return this.myIdeaVisualizationDetailsList;
    }

    public List<MyIdeaWallType> getMyIdeaWallTypeList() {
        return this.myIdeaWallTypeList;
    }

    @Override // com.norsazo.model.IdeaItem
    public IdeaType getType() {
        // Always IDEA_TYPE, whatever the fields hold.
        return IdeaType.IDEA_TYPE;
    }

    public void setMyIdeaColourDetailsList(List<MyIdeaColourDetails> list) {
        this.myIdeaColourDetailsList = list;
    }

    /**
     * Stores the reference as given; null is accepted, but getIdeaDate needs a name record to be
     * set.
     */
    public void setMyIdeaName(MyIdeaName myIdeaName) {
        this.myIdeaName = myIdeaName;
    }

    public void setMyIdeaNoteList(List<MyIdeaNote> list) {
        this.myIdeaNoteList = list;
    }

    public void setMyIdeaPhotosList(List<MyIdeaPhoto> list) {
        this.myIdeaPhotosList = list;
    }

    public void setMyIdeaProductDetailsList(List<MyIdeaProductDetails> list) {
        this.myIdeaProductDetailsList = list;
    }

    public void setMyIdeaVisualizationDetailsList(List<MyIdeaVisualizationDetails> list) {
        this.myIdeaVisualizationDetailsList = list;
    }

    public void setMyIdeaWallTypeList(List<MyIdeaWallType> list) {
        this.myIdeaWallTypeList = list;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
