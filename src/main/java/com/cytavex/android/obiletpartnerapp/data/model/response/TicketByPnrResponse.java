/*
 * Gson maps the capitalised JSON keys onto camelCase fields through SerializedName. Renaming a
 * Java field leaves parsing unchanged, but editing an annotation value changes which key is read.
 */
package com.cytavex.android.obiletpartnerapp.data.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TicketByPnrResponse {
    @SerializedName("Durum")
    @Expose
    public String durum;
    @SerializedName("PNR")
    @Expose
    public Integer pnr;
    @SerializedName("Ucret")
    @Expose
    public Integer ucret;
    @SerializedName("HareketTarihSaati")
    @Expose
    public String hareketTarihSaati;
    @SerializedName("Nereden")
    @Expose
    public String nereden;
    @SerializedName("Nereye")
    @Expose
    public String nereye;
    @SerializedName("Telefon")
    @Expose
    public String telefon;
    @SerializedName("SatanSube")
    @Expose
    public String satanSube;
    /**
     * PassengerID and MemberID use Long, unlike PNR, so they accept values beyond the int range.
     */
    @SerializedName("PassengerID")
    @Expose
    public Long passengerID;
    @SerializedName("MemberID")
    @Expose
    public Long memberID;
    @SerializedName("KoltukNo")
    @Expose
    public Integer koltukNo;
    @SerializedName("Yolcu")
    @Expose
    public String yolcu;
    @SerializedName("Cinsiyet")
    @Expose
    public String cinsiyet;
    @SerializedName("Servis")
    @Expose
    public String servis;
    @SerializedName("ServisZamani")
    @Expose
    public String servisZamani;
    @SerializedName("SanalPOSrefno")
    @Expose
    public String sanalPOSrefno;
}
