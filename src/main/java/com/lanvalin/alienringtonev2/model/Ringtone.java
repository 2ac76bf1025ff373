/*
 * Immutable pair of strings, compared by value on both fields.
 */
package com.lanvalin.alienringtonev2.model;

import java.util.Objects;

/**
 * One ringtone: its title and the path of its sound in the app's assets (e.g. "siren.ogg").
 * Equal by value, so a stored favourite matches the row it was made from.
 */
public class Ringtone {
    private final String title;
    private final String content;

    public Ringtone(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Ringtone)) return false;
        Ringtone ringtone = (Ringtone) o;
        // Objects.equals lets either field be null. Both fields count, so a stored favourite stops
        // matching its row once the title or the file name in the resources changes.
        return Objects.equals(title, ringtone.title) && Objects.equals(content, ringtone.content);
    }

    @Override
    public int hashCode() {
        // Built from the same two fields as equals, so equal ringtones hash alike in sets and
        // maps.
        return Objects.hash(title, content);
    }
}
