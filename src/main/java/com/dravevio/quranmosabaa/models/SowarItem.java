/*
 * An immutable pair that SowarAdapter binds: name goes to the row's name view and details to the
 * line beneath it.
 */
package com.dravevio.quranmosabaa.models;

/**
 * One row of the sura or hizb index: a name and the line under it.
 */
public class SowarItem {
    public final String name;
    public final String details;

    public SowarItem(String name, String details) {
        this.name = name;
        this.details = details;
    }
}
