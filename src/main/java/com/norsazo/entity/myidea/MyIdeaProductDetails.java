/*
 * Room row that links a product id and a colour uid with its collection id to an idea through
 * myIdeaNameId; id is generated on insert when left at 0.
 */
package com.norsazo.entity.myidea;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A product of an idea, as listed with the idea.
 */
@Entity(tableName = "my_idea_products")
public class MyIdeaProductDetails {
    @PrimaryKey(autoGenerate = true)
    public int id;
    public int myIdeaNameId;
    public String productId;
    public int categoryId;
    public String colorUid;
    public String collectionId;
    public String spaceId;
    public String assetId;
    public long timeStamp;
}
