/*
 * Holds the wall type list. No constructor or setter fills wallTypes, so it is null unless
 * reflection sets it.
 */
package com.norsazo.entity.walltype;

import java.util.List;

/**
 * Root of a wall type data file: the list of wall types.
 */
public class WallTypeMaster {
    private List<WallType> wallTypes;

    public List<WallType> getWallTypes() {
        return wallTypes;
    }
}
