/*
 * A Room entity for the Y_BSA_SD_EXCP620D table. Each row holds the text fields KVEWE, KOTABNR,
 * SPART, NIELS, CHANNEL, MATNR, DATAB, DATBI and LOAD_DT, plus a generated id. CHANNEL fills the
 * slot that other tables give to VKBUR or PRMICSEG.
 */
package za.co.draratia.app.abidirect.beans.db;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Index;
import android.arch.persistence.room.PrimaryKey;

/**
 * These six columns act together as a unique key. A row matching an existing one in all six
 * conflicts even if DATAB, DATBI or LOAD_DT differ, with the outcome set by the insert's conflict
 * strategy. NULLs in any key column are treated as distinct, so such rows never conflict. Each
 * name must match a field exactly, including case.
 */
@Entity(indices = {@Index(value = {"MATNR", "KVEWE", "KOTABNR", "SPART", "NIELS",
        "CHANNEL"}, unique = true)})
public class Y_BSA_SD_EXCP620D {

    // The id is assigned by the database when it is 0 on insert, and it is separate from the
    // unique key.
    @PrimaryKey(autoGenerate = true)
    long id;

    String KVEWE;
    String KOTABNR;
    String SPART;
    String NIELS;
    String CHANNEL;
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

    public String getCHANNEL() {
        return CHANNEL;
    }

    public void setCHANNEL(String CHANNEL) {
        this.CHANNEL = CHANNEL;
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
