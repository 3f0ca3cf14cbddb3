// Stand-in for the Paper API's InventoryClickEvent: a player clicks a slot of an open inventory.
// The player is handed back as a Player, where Paper gives the HumanEntity that Player extends.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;

public class InventoryClickEvent extends Event {
    private final Player whoClicked;
    private final Inventory inventory;
    private final InventoryType.SlotType slotType;

    public InventoryClickEvent(Player whoClicked, Inventory inventory, InventoryType.SlotType slotType) {
        this.whoClicked = whoClicked;
        this.inventory = inventory;
        this.slotType = slotType;
    }

    public Player getWhoClicked() {
        return whoClicked;
    }

    public Inventory getInventory() {
        return inventory;
    }

    public InventoryType.SlotType getSlotType() {
        return slotType;
    }
}
