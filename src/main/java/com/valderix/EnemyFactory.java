/*
 * Maps an enemy index to a new Enemy built from a fixed table of three numbers per index. Indexes
 * 1 to 37 each have their own case; most build a plain Enemy, while some use RegeneratingEnemy,
 * HurtingEnemy or WeakeningEnemy, which take a fifth argument. Each call creates a new object, so
 * changing one returned enemy does not affect later lookups of the same index.
 */
package com.valderix;

import com.valderix.enemies.Enemy;
import com.valderix.enemies.HurtingEnemy;
import com.valderix.enemies.RegeneratingEnemy;
import com.valderix.enemies.WeakeningEnemy;

/**
 *  Factory trả về kẻ thù tùy thuộc chỉ số
 */
public abstract class EnemyFactory {
    /**
     * The class is abstract and holds only this static method, so it is used without instances.
     * The index is passed to the constructor as well as choosing the case, so the enemy carries
     * the index it was looked up with.
     */
    public static Enemy getEnemy(int index) {
        Enemy enemy;
        switch (index) {
            case 1:
                enemy = new Enemy(index, 16, 12, 24);
                break;
            case 2:
                enemy = new Enemy(index, 17, 15, 25);
                break;
            case 3:
                enemy = new Enemy(index, 17, 13, 24);
                break;
            case 4:
                enemy = new Enemy(index, 15, 18, 22);
                break;
            case 5:
                enemy = new Enemy(index, 17, 11, 24);
                break;
            case 6:
                enemy = new Enemy(index, 15, 12, 36);
                break;
            case 7:
                enemy = new Enemy(index, 25, 16, 38);
                break;
            case 8:
                enemy = new Enemy(index, 20, 15, 28);
                break;
            case 9:
                // The special kinds are at indexes 9, 20, 32 and 33 for RegeneratingEnemy, 12 and
                // 19 for HurtingEnemy, and 17, 18, 22, 24, 25, 30, 31 and 37 for WeakeningEnemy;
                // their last argument is 1, 2 or 3.
                enemy = new RegeneratingEnemy(index, 20, 10, 36, 1);
                break;
            case 10:
                enemy = new Enemy(index, 20, 14, 29);
                break;
            case 11:
                enemy = new Enemy(index, 19, 13, 27);
                break;
            case 12:
                enemy = new HurtingEnemy(index, 19, 12, 35, 1);
                break;
            case 13:
                enemy = new Enemy(index, 17, 18, 19);
                break;
            case 14:
                enemy = new Enemy(index, 26, 19, 30);
                break;
            case 15:
                enemy = new Enemy(index, 27, 15, 40);
                break;
            case 16:
                enemy = new Enemy(index, 22, 12, 44);
                break;
            case 17:
                enemy = new WeakeningEnemy(index, 24, 11, 31, 1);
                break;
            case 18:
                enemy = new WeakeningEnemy(index, 21, 16, 28, 1);
                break;
            case 19:
                enemy = new HurtingEnemy(index, 20, 13, 38, 2);
                break;
            case 20:
                enemy = new RegeneratingEnemy(index, 23, 12, 37, 1);
                break;
            case 21:
                enemy = new Enemy(index, 23, 16, 28);
                break;
            case 22:
                enemy = new WeakeningEnemy(index, 22, 13, 30, 2);
                break;
            case 23:
                enemy = new Enemy(index, 20, 13, 25);
                break;
            case 24:
                enemy = new WeakeningEnemy(index, 23, 12, 32, 2);
                break;
            case 25:
                enemy = new WeakeningEnemy(index, 27, 13, 30, 1);
                break;
            case 26:
                enemy = new Enemy(index, 30, 18, 38);
                break;
            case 27:
                enemy = new Enemy(index, 26, 17, 22);
                break;
            case 28:
                enemy = new Enemy(index, 27, 13, 35);
                break;
            case 29:
                enemy = new Enemy(index, 26, 14, 26);
                break;
            case 30:
                enemy = new WeakeningEnemy(index, 25, 15, 28, 1);
                break;
            case 31:
                enemy = new WeakeningEnemy(index, 29, 17, 35, 2);
                break;
            case 32:
                enemy = new RegeneratingEnemy(index, 24, 13, 28, 3);
                break;
            case 33:
                enemy = new RegeneratingEnemy(index, 28, 11, 36, 2);
                break;
            case 34:
                enemy = new Enemy(index, 29, 19, 29);
                break;
            case 35:
                enemy = new Enemy(index, 22, 20, 22);
                break;
            case 36:
                enemy = new Enemy(index, 18, 20, 20);
                break;
            case 37:
                enemy = new WeakeningEnemy(index, 25, 15, 27, 2);
                break;
            default:
                // Any index without a case, such as 0, a negative number or anything from 38 up,
                // gives a plain Enemy with all three numbers zero, so this method never returns
                // null.
                enemy = new Enemy(index, 0, 0, 0);
        }
        return enemy;
    }
}
