/*
 * A Room entity for the Y_BSA_SD_EXCP620E table. Each row holds the text fields KVEWE, KOTABNR,
 * SPART, NIELS, PARNR_NAGRP, MATNR, DATAB, DATBI and LOAD_DT, plus a generated id. PARNR_NAGRP
 * fills the slot used by CHANNEL in Y_BSA_SD_EXCP620D.
 */
package za.co.draratia.app.abidirect.beans.db;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Index;
import android.arch.persistence.room.PrimaryKey;

/**
 * The six listed columns must be unique together, so a row equal to another in all six conflicts
 * whatever its DATAB, DATBI or LOAD_DT. The insert's conflict strategy decides whether it fails,
 * replaces or is ignored. A null in any key column avoids the conflict, because SQLite treats
 * NULLs as distinct. The names must match field names exactly.
 */
@Entity(indices = {@Index(value = {"MATNR", "KVEWE", "KOTABNR", "SPART", "NIELS",
        "PARNR_NAGRP"}, unique = true)})
public class Y_BSA_SD_EXCP620E {

    // The id is generated when it is 0 on insert and is not part of the unique index.
    @PrimaryKey(autoGenerate = true)
    long id;

    String KVEWE;
    String KOTABNR;
    String SPART;
    String NIELS;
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

    public String getNIELS() {
        return NIELS;
    }

    public void setNIELS(String NIELS) {
        this.NIELS = NIELS;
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
