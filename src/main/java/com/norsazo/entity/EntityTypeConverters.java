/*
 * Converts the list fields of the Room entities to JSON text columns and back through one shared
 * Gson instance. Each from/to pair must stay symmetric so that a list read back equals the list
 * that was stored.
 */
package com.norsazo.entity;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norsazo.entity.colors.Color;
import com.norsazo.entity.sku.GhsHazardIcons;

import java.util.List;

/**
 * Room type converters that store list columns of the entities as JSON text.
 */
public class EntityTypeConverters {
    /**
     * Gson is thread-safe, so every converter call shares this one static instance.
     */
    private static final Gson GSON = new Gson();

    @TypeConverter
    public static String fromStringList(List<String> list) {
        // A null list stays SQL NULL rather than the text "null", while an empty list becomes
        // "[]", so the two read back differently.
        return list == null ? null : GSON.toJson(list);
    }

    @TypeConverter
    public static List<String> toStringList(String json) {
        return json == null ? null : GSON.fromJson(json, new TypeToken<List<String>>() {
        }.getType());
    }

    @TypeConverter
    public static String fromColorList(List<Color> list) {
        return list == null ? null : GSON.toJson(list);
    }

    @TypeConverter
    public static List<Color> toColorList(String json) {
        // The TypeToken subclass keeps the Color element type that erasure would drop; without it
        // Gson would return maps instead of Color objects.
        return json == null ? null : GSON.fromJson(json, new TypeToken<List<Color>>() {
        }.getType());
    }

    @TypeConverter
    public static String fromHazardIconList(List<GhsHazardIcons> list) {
        return list == null ? null : GSON.toJson(list);
    }

    @TypeConverter
    public static List<GhsHazardIcons> toHazardIconList(String json) {
        return json == null ? null : GSON.fromJson(json, new TypeToken<List<GhsHazardIcons>>() {
        }.getType());
    }
}
