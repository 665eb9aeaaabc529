/*
 * Holds one row of a Room table made of string columns, keyed by a generated long id and unique
 * across six of those columns, with NIELS and KUNNR completing the key. Room maps each column
 * through its getter and setter.
 */
package za.co.draratia.app.abidirect.beans.db;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Index;
import android.arch.persistence.room.PrimaryKey;

/**
 * Each index name must match a field exactly, and MATNR leads for MATNR lookups. Six identical
 * non-null values clash, while a null NIELS or KUNNR lets otherwise equal rows coexist, because
 * SQLite treats NULLs as distinct.
 */
@Entity(indices = {@Index(value = {"MATNR","KVEWE","KOTABNR","SPART","NIELS","KUNNR"},unique = true)})
public class Y_BSA_SD_EXCP_620 {
    // An id of 0 tells Room to let SQLite assign the next rowid on insert.
    @PrimaryKey(autoGenerate = true)
    long id;
    String KVEWE;
    String KOTABNR;
    String SPART;
    String NIELS;
    String KUNNR;
    String MATNR;
    // DATAB, DATBI and LOAD_DT are not part of the unique key, so changing only these still
    // clashes.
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

    public String getNIELS() {
        return NIELS;
    }

    public void setNIELS(String NIELS) {
        this.NIELS = NIELS;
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
