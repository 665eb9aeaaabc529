/*
 * A Room entity for the Y_BSA_SD_EXCP613A table. Each row holds the text fields KVEWE, KOTABNR,
 * SPART, LGORT, PARNR_NAGRP, MATNR, DATAB, DATBI and LOAD_DT, plus a generated id. The fields are
 * package-private and each has a getter and setter through which Room reads and writes rows.
 */
package za.co.draratia.app.abidirect.beans.db;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Index;
import android.arch.persistence.room.PrimaryKey;

/**
 * The unique index makes these six columns together act as a row's natural key. Two rows equal in
 * all six conflict even if their DATAB, DATBI or LOAD_DT differ, and the insert's conflict
 * strategy decides the outcome. SQLite treats NULLs as distinct, so a row with a null in any
 * indexed column never conflicts. The names must match field names exactly, including case.
 */
@Entity(indices = {@Index(value = {"MATNR", "KVEWE", "KOTABNR", "SPART", "LGORT",
        "PARNR_NAGRP"}, unique = true)})
public class Y_BSA_SD_EXCP613A {

    // This id is separate from the unique key, and a 0 id on insert lets the database assign one.
    @PrimaryKey(autoGenerate = true)
    long id;

    String KVEWE;
    String KOTABNR;
    String SPART;
    String LGORT;
    String PARNR_NAGRP;
    String MATNR;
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

    public String getPARNR_NAGRP() {
        return PARNR_NAGRP;
    }

    public void setPARNR_NAGRP(String PARNR_NAGRP) {
        this.PARNR_NAGRP = PARNR_NAGRP;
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
