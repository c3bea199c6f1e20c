// Stand-in for Minecraft's CompoundTag: named values, each with its NBT type id.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class CompoundTag implements Tag {
    private final Map<String, Object> values = new HashMap<>();

    public void m_128362_(String key, UUID uuid) { // putUUID
        long most = uuid.getMostSignificantBits(), least = uuid.getLeastSignificantBits();
        values.put(key, new int[] {(int) (most >> 32), (int) most, (int) (least >> 32), (int) least});
    }

    public void m_128379_(String key, boolean value) { // putBoolean
        values.put(key, (byte) (value ? 1 : 0));
    }

    public void m_128405_(String key, int value) { // putInt
        values.put(key, value);
    }

    public void put(String key, Tag tag) {
        values.put(key, tag);
    }

    /**
     * Any Tag counts as type 10 in this stub, and type 99 matches nothing here, unlike Minecraft,
     * where 99 accepts every numeric tag.
     */
    public boolean m_128425_(String key, int type) { // contains
        Object value = values.get(key);
        int id = value instanceof Byte ? 1 : value instanceof Integer ? 3 : value instanceof Tag ? 10
                : value instanceof int[] ? 11 : 0;
        return value != null && id == type;
    }

    public UUID m_128342_(String key) { // getUUID
        int[] v = (int[]) values.get(key);
        return new UUID((long) v[0] << 32 | v[1] & 0xFFFFFFFFL, (long) v[2] << 32 | v[3] & 0xFFFFFFFFL);
    }

    public boolean m_128471_(String key) { // getBoolean
        return values.get(key) instanceof Number n && n.byteValue() != 0;
    }

    public int m_128451_(String key) { // getInt
        return values.get(key) instanceof Number n ? n.intValue() : 0;
    }

    public CompoundTag getCompound(String key) {
        return values.get(key) instanceof CompoundTag tag ? tag : new CompoundTag();
    }
}
