/*
 * Value holder for three strings that compares, hashes and prints them field by field.
 */
package com.evrizo.mobile.android;

import android.text.TextUtils;

import androidx.annotation.NonNull;

public final class ConfigUrlDto {

    public String ticket;
    public String serverAddress;
    public String tickerBoundToDevice;

    @Override
    public boolean equals(Object obj) {
        // A null or non-ConfigUrlDto argument is never equal; TextUtils.equals treats two nulls as
        // equal, so two empty holders match.
        if (!(obj instanceof ConfigUrlDto))
            return false;

        ConfigUrlDto objToCompare = (ConfigUrlDto) obj;
        if (!TextUtils.equals(ticket, objToCompare.ticket))
            return false;

        else if (!TextUtils.equals(serverAddress, objToCompare.serverAddress))
            return false;

        return TextUtils.equals(tickerBoundToDevice, objToCompare.tickerBoundToDevice);
    }

    @Override
    public int hashCode() {
        // Null fields add 0, which keeps hashCode in step with equals; with only ticket set to a
        // string of hash h, the result is h * 31 * 31 = 961h.
        int result = ticket != null ? ticket.hashCode() : 0;
        result = 31 * result + (serverAddress != null ? serverAddress.hashCode() : 0);
        result = 31 * result + (tickerBoundToDevice != null ? tickerBoundToDevice.hashCode() : 0);
        return result;
    }

    @NonNull
    @Override
    public String toString() {
        return "ConfigURLDTO{"
                + "ticket='" + ticket + '\''
                + ", serverAddress='" + serverAddress + '\''
                + ", tickerBoundToDevice='" + tickerBoundToDevice + '\''
                + '}';
    }
}
