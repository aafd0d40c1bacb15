/*
 * Room DAO for ideas and the rows that belong to them. Colours and products are linked through
 * myIdeaNameId, and wall types and visualization images through ideaId. Each child table has its
 * own delete-by-idea query, separate from deleteIdea. clearIdeas empties only the names table.
 * Reads return lists or single rows on the calling thread.
 */
package com.norsazo.persistance.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.norsazo.entity.myidea.MyIdeaColors;
import com.norsazo.entity.myidea.MyIdeaName;
import com.norsazo.entity.myidea.MyIdeaProductDetails;
import com.norsazo.entity.myidea.MyIdeaVisualizationImageDetails;
import com.norsazo.entity.myidea.MyIdeaVisualizationWallType;

import java.util.List;

/**
 * The user's ideas (projects) with their colours, products and visualizations.
 */
@Dao
public interface IdeaDao {

    /**
     * Returns the row id of the inserted idea. Under REPLACE an existing key is deleted and then
     * inserted again.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertIdea(MyIdeaName idea);

    /**
     * Update and delete match by primary key. They return the number of affected rows, 0 when the
     * idea is absent.
     */
    @Update
    int updateIdea(MyIdeaName idea);

    @Delete
    int deleteIdea(MyIdeaName idea);

    /**
     * Newest timestamp first. ideaId breaks ties, so ideas with the same timestamp keep a stable
     * order.
     */
    @Query("SELECT * FROM my_idea_names ORDER BY timeStamp DESC, ideaId DESC")
    List<MyIdeaName> getAllIdeas();

    @Query("SELECT * FROM my_idea_names WHERE ideaId = :ideaId LIMIT 1")
    MyIdeaName getIdea(int ideaId);

    /**
     * Exact name match that ignores ASCII case under NOCASE, lowest id first.
     */
    @Query("SELECT * FROM my_idea_names WHERE ideaName = :name COLLATE NOCASE ORDER BY ideaId")
    List<MyIdeaName> findIdeasByName(String name);

    /**
     * Has no ORDER BY, so if several ideas share a spaceId, which one is returned is not defined.
     */
    @Query("SELECT * FROM my_idea_names WHERE spaceId = :spaceId LIMIT 1")
    MyIdeaName getIdeaBySpace(String spaceId);

    /**
     * Leaves out null and empty types and returns each remaining type once, in alphabetical order.
     */
    @Query("SELECT DISTINCT type FROM my_idea_names WHERE type IS NOT NULL AND type != '' ORDER BY type")
    List<String> getIdeaRoomTypes();

    @Query("DELETE FROM my_idea_names")
    void clearIdeas();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertIdeaColour(MyIdeaColors colour);

    @Query("SELECT * FROM my_idea_colors WHERE myIdeaNameId = :ideaId ORDER BY timeStamp DESC")
    List<MyIdeaColors> getIdeaColours(int ideaId);

    /**
     * Uses plain equality, so a null collectionId never matches here, unlike findIdeaProduct.
     */
    @Query("SELECT * FROM my_idea_colors WHERE myIdeaNameId = :ideaId AND ref_uid = :colorUid AND collectionId = :collectionId LIMIT 1")
    MyIdeaColors findIdeaColour(int ideaId, String colorUid, String collectionId);

    /**
     * Covers all ideas and returns each uid once.
     */
    @Query("SELECT DISTINCT ref_uid FROM my_idea_colors")
    List<String> getAllIdeaColourUids();

    @Query("DELETE FROM my_idea_colors WHERE myIdeaNameId = :ideaId")
    void deleteIdeaColours(int ideaId);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertIdeaProduct(MyIdeaProductDetails product);

    @Query("SELECT * FROM my_idea_products WHERE myIdeaNameId = :ideaId ORDER BY timeStamp DESC")
    List<MyIdeaProductDetails> getIdeaProducts(int ideaId);

    /**
     * IFNULL turns null into '' on both sides. So a product saved without a colour or collection
     * matches a lookup that passes null, and also one that passes ''.
     */
    @Query("SELECT * FROM my_idea_products WHERE myIdeaNameId = :ideaId AND productId = :productId "
            + "AND IFNULL(colorUid, '') = IFNULL(:colorUid, '') AND IFNULL(collectionId, '') = IFNULL(:collectionId, '') LIMIT 1")
    MyIdeaProductDetails findIdeaProduct(int ideaId, String productId, String colorUid, String collectionId);

    @Query("DELETE FROM my_idea_products WHERE myIdeaNameId = :ideaId")
    void deleteIdeaProducts(int ideaId);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertVisualizationWallType(MyIdeaVisualizationWallType wallType);

    /**
     * Rows come back in id order.
     */
    @Query("SELECT * FROM my_idea_visualization_wall_types WHERE ideaId = :ideaId ORDER BY id")
    List<MyIdeaVisualizationWallType> getVisualizationWallTypes(int ideaId);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertVisualizationImage(MyIdeaVisualizationImageDetails image);

    @Query("SELECT * FROM my_idea_visualization_images WHERE ideaId = :ideaId ORDER BY id")
    List<MyIdeaVisualizationImageDetails> getVisualizationImages(int ideaId);

    /**
     * Removes one image by its own id and returns 0 if none matched.
     */
    @Query("DELETE FROM my_idea_visualization_images WHERE id = :id")
    int deleteVisualizationImage(int id);

    @Query("DELETE FROM my_idea_visualization_wall_types WHERE ideaId = :ideaId")
    void deleteVisualizationWallTypes(int ideaId);

    @Query("DELETE FROM my_idea_visualization_images WHERE ideaId = :ideaId")
    void deleteVisualizationImages(int ideaId);
}
