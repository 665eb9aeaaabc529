/*
 * A Room entity for the Y_BSA_SD_EXCP620B table. Each row holds the text fields KVEWE, KOTABNR,
 * SPART, NIELS, PRMICSEG, MATNR, DATAB, DATBI and LOAD_DT, plus a generated id. It differs from
 * Y_BSA_SD_EXCP620A only in having PRMICSEG where that class has VKBUR, both as a column and in
 * the unique key.
 */
package za.co.draratia.app.abidirect.beans.db;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Index;
import android.arch.persistence.room.PrimaryKey;

/**
 * These six columns form a composite unique key. Rows that agree on all six conflict even when
 * DATAB, DATBI or LOAD_DT differ, and the insert's conflict strategy decides the outcome. A null
 * in any key column avoids the conflict, since SQLite treats NULLs as distinct. Renaming a listed
 * field without updating this list breaks the build.
 */
@Entity(indices = {@Index(value = {"MATNR", "KVEWE", "KOTABNR", "SPART", "NIELS",
        "PRMICSEG"}, unique = true)})
public class Y_BSA_SD_EXCP620B {

    // Generated on insert when left at 0, and unrelated to the unique key above.
    @PrimaryKey(autoGenerate = true)
    long id;

    String KVEWE;
    String KOTABNR;
    String SPART;
    String NIELS;
    String PRMICSEG;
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

    public String getPRMICSEG() {
        return PRMICSEG;
    }

    public void setPRMICSEG(String PRMICSEG) {
        this.PRMICSEG = PRMICSEG;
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
