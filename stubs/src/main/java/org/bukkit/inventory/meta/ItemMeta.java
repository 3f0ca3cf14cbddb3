// Stand-in for the Paper API's ItemMeta: an item's enchantments, display name and custom model
// data.
package org.bukkit.inventory.meta;

import org.bukkit.enchantments.Enchantment;

import java.util.HashMap;
import java.util.Map;

public class ItemMeta implements Cloneable {
    private Map<Enchantment, Integer> enchants = new HashMap<>();
    private String displayName;
    private Integer customModelData;

    public boolean hasEnchant(Enchantment ench) {
        return enchants.containsKey(ench);
    }

    public int getEnchantLevel(Enchantment ench) {
        return enchants.getOrDefault(ench, 0);
    }

    /**
     * ignoreLevelRestriction is ignored here, so any level is stored, unlike Paper, which checks
     * it against the enchantment's maximum when false.
     */
    public boolean addEnchant(Enchantment ench, int level, boolean ignoreLevelRestriction) {
        return enchants.put(ench, level) == null;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String name) {
        displayName = name;
    }

    public int getCustomModelData() {
        return customModelData == null ? 0 : customModelData;
    }

    public void setCustomModelData(Integer data) {
        customModelData = data;
    }

    @Override
    public ItemMeta clone() {
        try {
            ItemMeta copy = (ItemMeta) super.clone();
            copy.enchants = new HashMap<>(enchants);
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
