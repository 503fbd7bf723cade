/*
 * Describes one meal stop: which meal options are offered and how much health a meal restores.
 * Flags set through allowFood, allowHunting and setAdditional decide what getMeals offers, and the
 * value from setValue is what eat heals or deals.
 */
package com.valderix;

import com.valderix.items.AdditionalMeal;
import com.valderix.items.Meal;

import java.util.ArrayList;
import java.util.List;

/**
 * bữa ăn với các tùy chọn món ăn
 */
public class Dinner {
    private int value;
    private boolean food;
    private boolean hunting;
    private String additional;

    public Dinner() {
        value = 0;
        food = false;
        hunting = false;
        additional = null;
    }

    /**
     * ăn một bữa
     */
    public void eat(Hero hero, Meal meal) {
        // Meal 58, which getMeals always offers last, costs value health instead of restoring it;
        // any other meal applies its own effect and then heals by value.
        if (meal.getIndex() == 58) {
            hero.takeDamage(value); // món 58 gây sát thương cho nhân vật
        } else {
            meal.eat(hero); // ăn món đã chọn
            hero.heal(value); // hồi máu
        }
    }

    /**
     * lấy về danh sách các món có thể ăn
     */
    public List<Meal> getMeals(Hero hero) {
        ArrayList<Meal> meals = new ArrayList<Meal>();
        // Food options list only the meals the hero carries among items 24, 54, 55 and 65, in that
        // order.
        if (food) {
            if (hero.hasItem(24)) meals.add((Meal) ItemFactory.getItem(24));
            if (hero.hasItem(54)) meals.add((Meal) ItemFactory.getItem(54));
            if (hero.hasItem(55)) meals.add((Meal) ItemFactory.getItem(55));
            if (hero.hasItem(65)) meals.add((Meal) ItemFactory.getItem(65));
        }
        // Hunting needs both this dinner's permission and the hero's hunting skill.
        if (hunting && hero.hasSkill(Hero.Skill.hunting)) {
            meals.add((Meal) ItemFactory.getItem(56));
        }
        if (additional != null) {
            // Item 57 gets the stored text set as its description before it is offered.
            meals.add(((AdditionalMeal) ItemFactory.getItem(57)).setDescription(additional));
        }
        meals.add((Meal) ItemFactory.getItem(58));
        return meals;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public boolean isFood() {
        return food;
    }

    public void allowFood() {
        food = true;
    }

    public boolean isHunting() {
        return hunting;
    }

    public void allowHunting() {
        hunting = true;
    }

    public String getAdditional() {
        return additional;
    }

    public void setAdditional(String additional) {
        this.additional = additional;
    }
}
