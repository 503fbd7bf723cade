/*
 * Maps a numeric item index to a new item object. Each case builds a weapon, shield, armor, meal,
 * healing or plain item subtype with fixed arguments and passes the requested index as the first
 * argument. Every call returns a fresh instance, so two calls with the same index give separate
 * objects. An index with no case falls through to a plain Item, so the method never returns null.
 * The class is abstract and has only a static method, so it is used without instances.
 */
package com.valderix;

import com.valderix.items.AdditionalMeal;
import com.valderix.items.Armor;
import com.valderix.items.Axe;
import com.valderix.items.CursedItem;
import com.valderix.items.Dagger;
import com.valderix.items.Ethereal;
import com.valderix.items.HealingItem;
import com.valderix.items.Item;
import com.valderix.items.Mace;
import com.valderix.items.Meal;
import com.valderix.items.Shield;
import com.valderix.items.Spear;
import com.valderix.items.Sword;

public abstract class ItemFactory {
	/**
	 * Sword, Axe, Mace, Spear and Ethereal take six arguments, Dagger five, Shield and Armor four,
	 * and plain Item three. The subtype therefore decides which extra values are set.
	 */
	public static Item getItem(int index) {
		switch (index) {
		case 1:
			// Indexes 1-4 are swords, 5-8 axes, 9-12 maces, 13-15 spears and 16-19 daggers. Later
			// indexes add more weapons and gear outside that grouping, such as 31 and 45, which
			// are also swords.
			return new Sword(index, 2.0, 12, 7, 10, 1);
		case 2:
			return new Sword(index, 3.0, 26, 9, 9, 1);
		case 3:
			return new Sword(index, 3.5, 50, 11, 7, 1);
		case 4:
			return new Sword(index, 5.0, 85, 14, 7, 2);
		case 5:
			return new Axe(index, 2.0, 5, 7, 8, 1);
		case 6:
			return new Axe(index, 3.0, 18, 8, 9, 1);
		case 7:
			return new Axe(index, 4.0, 40, 11, 7, 1);
		case 8:
			return new Axe(index, 5.5, 90, 15, 6, 2);
		case 9:
			return new Mace(index, 2.0, 2, 6, 8, 1);
		case 10:
			return new Mace(index, 2.5, 15, 8, 8, 1);
		case 11:
			return new Mace(index, 3.5, 45, 11, 7, 1);
		case 12:
			return new Mace(index, 4.5, 80, 15, 5, 2);
		case 13:
			return new Spear(index, 2.5, 13, 8, 7, 1);
		case 14:
			return new Spear(index, 5.0, 60, 13, 6, 2);
		case 15:
			return new Spear(index, 5.0, 80, 15, 5, 2);
		case 16:
			return new Dagger(index, 1.0, 5, 5, 12);
		case 17:
			return new Dagger(index, 1.0, 25, 7, 13);
		case 18:
			return new Dagger(index, 1.0, 50, 9, 12);
		case 19:
			return new Dagger(index, 1.5, 65, 10, 12);
		case 20:
			return new Shield(index, 1.5, 15, 2);
		case 21:
			return new Shield(index, 2.5, 30, 3);
		case 22:
			return new Armor(index, 2.0, 20, 4);
		case 23:
			return new Armor(index, 4.0, 60, 7);
		case 24:
			return new Meal(index, 1.0, 3, 0);
		case 25:
			return new HealingItem(index, 0.5, 13, 7);
		case 26:
			// Plain items use the same three-argument form as the default case, so they differ
			// only in the numbers passed.
			return new Item(index, 1.0, 5);
		case 27:
			return new Item(index, 1.0, 8);
		case 28:
			return new Item(index, 0.5, 0);
		case 29:
			return new Item(index, 0.5, 0);
		case 30:
			return new HealingItem(index, 0.5, 80, 35);
		case 31:
			return new Sword(index, 3.0, 110, 12, 7, 1);
		case 32:
			return new Shield(index, 3.5, 75, 4);
		case 33:
			return new HealingItem(index, 0.5, 8, 5);
		case 34:
			return new Item(index, 0.5, 0);
		case 35:
			return new HealingItem(index, 0.5, 30, 13);
		case 36:
			return new Item(index, 1.0, 160);
		case 37:
			return new Item(index, 2.0, 55);
		case 38:
			return new Axe(index, 4.5, 60, 12, 6, 1);
		case 39:
			return new Mace(index, 3.0, 120, 12, 7, 1);
		case 40:
			return new Spear(index, 6.0, 120, 16, 5, 2);
		case 41:
			return new Dagger(index, 1.5, 115, 11, 11);
		case 42:
			return new Armor(index, 6.0, 150, 12);
		case 43:
			return new Armor(index, 3.0, 135, 8);
		case 44:
			return new Shield(index, 3.0, 180, 5);
		case 45:
			return new Sword(index, 5.5, 170, 16, 6, 2);
		case 46:
			return new Axe(index, 6.0, 160, 17, 4, 2);
		case 47:
			return new Mace(index, 5.5, 140, 17, 3, 2);
		case 48:
			return new Spear(index, 6.0, 165, 17, 4, 2);
		case 49:
			// Ethereal entries use the same six-argument form as the weapon kinds.
			return new Ethereal(index, 2.0, 0, 13, 7, 1);
		case 50:
			return new Ethereal(index, 3.0, 0, 17, 4, 2);
		case 51:
			return new Item(index, 1.0, 130);
		case 52:
			return new Item(index, 0.0, 80);
		case 53:
			return new Item(index, 0.5, 0);
		case 54:
			return new Meal(index, 1.0, 6, 3);
		case 55:
			return new Meal(index, 1.0, 10, 5);
		case 56:
			return new Meal(index, 0.0, 0, 2);
		case 57:
			return new AdditionalMeal(index, 0.0, 0, 1);
		case 58:
			return new Meal(index, 0.0, 0, 0);
		case 59:
			return new Item(index, 1.0, 12);
		case 60:
			return new Item(index, 0.5, 0);
		case 61:
			// CursedItem is built from the index and a single value.
			return new CursedItem(index, 1.0);
		case 62:
			return new Item(index, 0.5, 2);
		case 63:
			return new Item(index, 0.5, 60);
		case 64:
			return new Item(index, 1.0, 20);
		case 65:
			return new Meal(index, 1.0, 4, 1);
		case 66:
			return new Item(index, 0.25, 10);
		case 67:
			return new HealingItem(index, 0.5, 22, 10);
		default:
			// Any index without a case, including zero and negative numbers, becomes a plain Item
			// with both other arguments zero and raises no error.
			return new Item(index, 0.0, 0);
		}
	}
}
