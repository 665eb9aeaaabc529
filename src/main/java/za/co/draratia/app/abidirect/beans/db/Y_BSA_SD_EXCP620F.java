/*
 * Holds one row of a Room table made of string columns. Each row is keyed by a generated long id
 * and must be unique across six of those columns, and Room reads and writes each column through
 * its getter and setter.
 */
package za.co.draratia.app.abidirect.beans.db;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Index;
import android.arch.persistence.room.PrimaryKey;

/**
 * Each index entry must spell a field name exactly. MATNR comes first, so queries filtering on
 * MATNR can use the index. An insert repeating all six non-null values breaks the constraint, but
 * SQLite treats NULLs as distinct, so two rows with NIELS null never clash.
 */
@Entity(indices = {@Index(value = {"MATNR","KVEWE","KOTABNR","SPART","NIELS","PARNR_REGRP"},unique = true)})
public class Y_BSA_SD_EXCP620F {
    // With autoGenerate, an id of 0 tells Room to let SQLite assign the next rowid on insert.
    @PrimaryKey(autoGenerate = true)
    long id;
    String KVEWE;
    String KOTABNR;
    String SPART;
    String NIELS;
    String PARNR_REGRP;
    String MATNR;
    // DATAB, DATBI and LOAD_DT lie outside the unique index, so two rows that differ only in these
    // still clash.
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

    public String getPARNR_REGRP() {
        return PARNR_REGRP;
    }

    public void setPARNR_REGRP(String PARNR_REGRP) {
        this.PARNR_REGRP = PARNR_REGRP;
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
