/*
 * Holds one shabad row (ids, raag id, page, description and a Gurmukhi flag) and passes it between
 * Android components as a Parcel. The static helpers work on lists. updatePageNumber fills each
 * model's page from the first number in its description and carries the last number forward.
 * uniquePageShabads then keeps the first model for each page, so calling them in that order
 * reduces a list to one model per page. getShabadIds reads the id field as a comma-separated list
 * of integers.
 */
package com.melnonix.sttm.database.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ShabadModel implements Parcelable {

    /**
     * Column name strings for the fields below; nothing in this class reads them.
     */
    public static final String SHABAD_COLUMN_ID = "id";
    public static final String SHABAD_COLUMN_RAAG_ID = "raagId";
    public static final String SHABAD_COLUMN_SHABAD_ID = "shabadId";
    public static final String SHABAD_COLUMN_DESCRIPTION = "description";
    public static final String SHABAD_COLUMN_GURMUKHI = "isGurmukhi";
    public static final String SHABAD_COLUMN_PAGE = "page";

    private int shabadId;
    private int raagId;
    /**
     * getShabadIds reads this as a comma-separated list of numbers rather than as a single id.
     */
    private String id;
    private String page;
    private String description;
    private int isGurmukhi;


    public ShabadModel() {

    }

    public int getShabadId() {
        return shabadId;
    }

    public void setShabadId(int shabadId) {
        this.shabadId = shabadId;
    }

    public int getRaagId() {
        return raagId;
    }

    public void setRaagId(int raagId) {
        this.raagId = raagId;
    }

    public int getIsGurmukhi() {
        return isGurmukhi;
    }

    public void setIsGurmukhi(int isGurmukhi) {
        this.isGurmukhi = isGurmukhi;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public boolean equals(Object obj) {
        // A non-empty description decides the result, so two models with the same description are
        // equal whatever their raag ids. With no description only the raag ids are compared, and
        // the other object's description is not looked at.
        boolean result = false;
        if (obj instanceof ShabadModel) {
            // compare by description when present, otherwise by raag id
            if(description != null && !description.isEmpty()) {
                result = description.equals(((ShabadModel)obj).getDescription());
            }
            else {
                result = ((ShabadModel) obj).getRaagId() == raagId;
            }
        }
        return result;
    }

    /**
     * Returns a new list, which is empty when id is null or contains "select" in any letter case.
     * Tokens that are empty or are not plain integers are dropped: "3,,x,7" gives [3, 7]. A token
     * such as " 2" with a leading space is also dropped, because parseInt rejects it.
     */
    public List<Integer> getShabadIds() {
        List<Integer> ids = new ArrayList<>();
        if (id != null && !id.toLowerCase().contains("select")) {
            final String[] split = id.split(",");
            for (String stringId : split) {
                try {
                    if(stringId.length() > 0) {
                        ids.add(Integer.parseInt(stringId));
                    }
                } catch (NumberFormatException e) {

                }
            }
        }
        return ids;
    }

    /*
    Parcel implementation
     */

    public static final Creator<ShabadModel> CREATOR = new Creator<ShabadModel>() {
        @Override
        public ShabadModel createFromParcel(Parcel in) {
            return new ShabadModel(in);
        }

        @Override
        public ShabadModel[] newArray(int size) {
            return new ShabadModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The field order here must match the Parcel constructor exactly, because the parcel
        // carries no field names.
        parcel.writeInt(this.shabadId);
        parcel.writeInt(this.raagId);
        parcel.writeString(this.id);
        parcel.writeString(this.page);
        parcel.writeString(this.description);
        parcel.writeInt(this.isGurmukhi);
    }

    protected ShabadModel(Parcel in) {
        this.shabadId = in.readInt();
        this.raagId = in.readInt();
        this.id = in.readString();
        this.page = in.readString();
        this.description = in.readString();
        this.isGurmukhi = in.readInt();
    }

    // page number taken from the first number in the description
    private static final Pattern NUMBER_PATTERN = Pattern.compile("([0-9]+)");

    public static void updatePageNumber(List<ShabadModel> shabads) {
            // MIN_VALUE means no number has been found yet, so models before the first numbered
            // description keep their existing page.
            int page = Integer.MIN_VALUE;
            for(ShabadModel shabad : shabads) {
                Matcher m = NUMBER_PATTERN.matcher(shabad.description != null ? shabad.description : "");
                if (m.find()) {
                    try {
                        final int newPage = Integer.parseInt(m.group(1));
                        // The latest number found carries forward: descriptions "p 5", "none", "p
                        // 9" give pages "5", "5", "9". A number too large for int fails to parse,
                        // and the previous page is kept.
                        if (newPage != page) {
                            page = newPage;
                        }
                    } catch (NumberFormatException e) {

                    }
                }

                if (page != Integer.MIN_VALUE) {
                    shabad.setPage(String.valueOf(page));
                }
            }
    }

    public static List<ShabadModel> uniquePageShabads(List<ShabadModel> shabads) {
        Set<Integer> pages = new HashSet<>();
        List<ShabadModel> models = new ArrayList<>();

        // page is not reset for each item. A model whose page is null or not numeric takes the
        // previous model's page, which is already in the set, so that model is skipped.
        int page = Integer.MIN_VALUE;
        for (ShabadModel shabad : shabads) {
            if(shabad.page != null) {
                try {
                    page = Integer.parseInt(shabad.page);
                } catch (NumberFormatException e) {

                }
            }
            // Keeps the first model seen for each page, in input order: pages "5", "5", "7" return
            // the first and third models.
            if(page != Integer.MIN_VALUE && !pages.contains(page)) {
                pages.add(page);
                models.add(shabad);
            }
        }
        return models;
    }
}
