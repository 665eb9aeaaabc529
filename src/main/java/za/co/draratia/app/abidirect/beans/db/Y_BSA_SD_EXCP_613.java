/*
 * Holds one row of a Room table made of string columns, keyed by a generated long id and unique
 * across six of those columns. LGORT and KUNNR form the part of the key that differs from the
 * sibling tables.
 */
package za.co.draratia.app.abidirect.beans.db;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Index;
import android.arch.persistence.room.PrimaryKey;

/**
 * Each index name must match a field exactly, and MATNR leads so MATNR lookups can use it. Rows
 * repeating all six non-null values collide, while a row with KUNNR null never collides, because
 * SQLite treats NULLs as distinct.
 */
@Entity(indices = {@Index(value = {"MATNR","KVEWE","KOTABNR","SPART","LGORT","KUNNR"},unique = true)})
public class Y_BSA_SD_EXCP_613 {
    // Leaving id at 0 lets SQLite assign the next rowid when Room inserts the row.
    @PrimaryKey(autoGenerate = true)
    long id;
    String KVEWE;
    String KOTABNR;
    String SPART;
    String LGORT;
    String KUNNR;
    String MATNR;
    // DATAB, DATBI and LOAD_DT are not indexed, so rows differing only there still violate
    // uniqueness.
    String DATAB;
    String DATBI;
    String LOAD_DT;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getKVEWE() {
        return KVEWE;
    }

    public void setKVEWE(String KVEWE) {
        this.KVEWE = KVEWE;
    }

    public String getKOTABNR() {
        return KOTABNR;
    }

    public void setKOTABNR(String KOTABNR) {
        this.KOTABNR = KOTABNR;
    }

    public String getSPART() {
        return SPART;
    }

    public void setSPART(String SPART) {
        this.SPART = SPART;
    }

    public String getLGORT() {
        return LGORT;
    }

    public void setLGORT(String LGORT) {
        this.LGORT = LGORT;
    }

    public String getKUNNR() {
        return KUNNR;
    }

    public void setKUNNR(String KUNNR) {
        this.KUNNR = KUNNR;
    }

    public String getMATNR() {
        return MATNR;
    }

    public void setMATNR(String MATNR) {
        this.MATNR = MATNR;
    }

    public String getDATAB() {
        return DATAB;
    }

    public void setDATAB(String DATAB) {
        this.DATAB = DATAB;
    }

    public String getDATBI() {
        return DATBI;
    }

    public void setDATBI(String DATBI) {
        this.DATBI = DATBI;
    }

    public String getLOAD_DT() {
        return LOAD_DT;
    }

    public void setLOAD_DT(String LOAD_DT) {
        this.LOAD_DT = LOAD_DT;
    }
}
