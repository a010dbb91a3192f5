// Stand-in for the game's class net.minecraft.nbt.CompoundTag.
package net.minecraft.nbt;

import java.util.Map;
import java.util.TreeMap;

public class CompoundTag implements Tag {
    private final Map<String, Object> values = new TreeMap<>();

    /** The compound stored under key, or a new empty one that is not stored. */
    public CompoundTag m_128469_(String key) {
        return values.get(key) instanceof CompoundTag tag ? tag : new CompoundTag();
    }

    public boolean m_128471_(String key) { return values.get(key) instanceof Boolean b && b; }

    public void m_128379_(String key, boolean value) { values.put(key, value); }

    /**
     * A stored boolean reads as 0 here; the game keeps booleans as bytes, so true reads 1.
     */
    public int m_128451_(String key) { return values.get(key) instanceof Integer i ? i : 0; }

    public void m_128405_(String key, int value) { values.put(key, value); }

    public String m_128461_(String key) { return values.get(key) instanceof String text ? text : ""; }

    public void m_128359_(String key, String value) { values.put(key, value); }

    public Tag m_128365_(String key, Tag tag) {
        Object previous = values.put(key, tag);
        return previous instanceof Tag t ? t : null;
    }

    @Override
    public String toString() { return values.toString(); }
}
