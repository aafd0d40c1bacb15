/*
 * Maps a value in one of three ways picked by caseId, casting the input to the type that branch
 * expects.
 */
package com.norsazo.datamigrators;

import com.norsazo.model.InspirationModelWithColourList;
import com.norsazo.utils.StringUtils;

import java.util.function.Function;

public final class MappingFunction implements Function {
    public final int caseId;

    public MappingFunction(int caseId) {
        this.caseId = caseId;
    }

    @Override // java.util.function.Function
    public final Object apply(Object value) {
        switch (this.caseId) {
            case 0:
                String prefix = (String) value;
                // For prefix "wallTypes" and language code "fr" this yields
                // "wallTypes.ededlx-fr.json", the same name pattern WallTypeDataMigrator builds.
                return prefix + ".ededlx-" + StringUtils.getLanguageCode() + ".json";
            case 1:
                // Returns the same string; a null input throws NullPointerException.
                return ((String) value).toString();
            default:
                return ((InspirationModelWithColourList) value).getTrendsCollectionColorId();
        }
    }
}
