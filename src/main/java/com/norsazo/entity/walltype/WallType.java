package com.norsazo.entity.walltype;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One wall type that the visualiser offers.
 */
@Entity(tableName = "wall_types")
public class WallType {
    @PrimaryKey(autoGenerate = true)
    public int id;
    public String name;
    public String imagePath;
    public int sequence;
}
