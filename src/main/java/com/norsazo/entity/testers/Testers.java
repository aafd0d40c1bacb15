package com.norsazo.entity.testers;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A product that is sold as a colour tester.
 */
@Entity(tableName = "testers")
public class Testers {
    @PrimaryKey(autoGenerate = true)
    public int id;
    public String productId;
    // colour the tester product is available in
    public String colorUid;

    public String getProductId() {
        return productId;
    }
}
