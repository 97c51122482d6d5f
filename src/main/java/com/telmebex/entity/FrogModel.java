/*
 * Holds the player's game state in one shared instance: coins, score, level, timer, lives, speed
 * settings, purchase flags and sound. Two static ten-row tables store an unlock flag and a star
 * count for levels 1–10 (spring) and 11–20 (summer). Lives are capped at bonusLive + 2, bonusLive
 * at 3 and currentSpeed at 5. getSpeed lowers the base value by 0.015 for each currentSpeed step
 * and by 0.03 once bonusSpeed is set. openLevel moves level forward and unlocks the next row, and
 * updateStar keeps the best star count for each level.
 */
package com.telmebex.entity;

public class FrogModel {
    // per level: { unlocked flag, stars }
    public static int[][] spring_season = { { 1, 0 }, { 0, 0 }, { 0, 0 },
            { 0, 0 }, { 0, 0 }, { 0, 0 }, { 0, 0 }, { 0, 0 }, { 0, 0 },
            { 0, 0 } };
    public static int[][] summer_season = { { 0, 0 }, { 0, 0 }, { 0, 0 },
            { 0, 0 }, { 0, 0 }, { 0, 0 }, { 0, 0 }, { 0, 0 }, { 0, 0 },
            { 0, 0 } };
    /**
     * Created eagerly, so the null check in getInstance finds it already set.
     */
    private static FrogModel instance = new FrogModel();

    public static FrogModel getInstance() {
        if (instance == null) instance = new FrogModel();
        return instance;
    }

    private FrogModel() {
    }

    private int coin = 30000;
    private int score = 0;
    private int level = 1;
    private int time;

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public void bonusTime() {
        time += 20;
    }

    /**
     * Adds without any cap and always returns true.
     */
    public boolean increamentGold(int number) {
        coin += number;
        return true;
    }

    public boolean paid_apple;
    public boolean paid_peach;
    public boolean paid_grape;

    public boolean isPaid_apple() {
        return paid_apple;
    }

    public void setPaid_apple(boolean paid_apple) {
        this.paid_apple = paid_apple;
    }

    public boolean isPaid_peach() {
        return paid_peach;
    }

    public void setPaid_peach(boolean paid_peach) {
        this.paid_peach = paid_peach;
    }

    public boolean isPaid_grape() {
        return paid_grape;
    }

    public void setPaid_grape(boolean paid_grape) {
        this.paid_grape = paid_grape;
    }

    public boolean paid_clock;

    public boolean isPaid_clock() {
        return paid_clock;
    }

    public void setPaid_clock(boolean paid_clock) {
        this.paid_clock = paid_clock;
    }

    public int paid_health;

    public int getPaid_health() {
        return paid_health;
    }

    public void setPaid_health(int paid_health) {
        this.paid_health = paid_health;
    }

    public int paid_speed;

    public int getPaid_speed() {
        return paid_speed;
    }

    public void setPaid_speed(int paid_speed) {
        this.paid_speed = paid_speed;
    }

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    private float speed = 0.25f;
    private float delta_speed = 0.015f;

    private float bonusSpeed = 0.0f;

    public void bonusSpeed() {
        bonusSpeed = 0.03f;
    }

    /**
     * Example: speed 0.25, currentSpeed 2 and bonusSpeed set give 0.25 - 0.03 - 0.03 = 0.19.
     * increamentSpeed lowers the base value itself.
     */
    public float getSpeed() {
        return speed - currentSpeed * delta_speed - bonusSpeed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public void increamentSpeed() {
        speed -= delta_speed;
    }

    /**
     * Refuses a charge larger than the balance, leaving coin unchanged and returning false; for
     * example, coin 15 with gold 20 gives false.
     */
    public boolean decreamentGold(int gold) {
        if ((coin - gold) < 0) return false;
        else {
            coin -= gold;
        }
        return true;
    }

    /**
     * Starts at 2, which equals bonusLive 0 + 2.
     */
    private int live = 2;

    public int getLive() {
        return live;
    }

    public void setLive(int live) {
        this.live = live;
    }

    public void setFullLive() {
        live = bonusLive + 2;
    }

    /**
     * Stops at zero: from 0 it returns false and live stays 0.
     */
    public boolean decreamentLive() {
        if ((live - 1) < 0) return false;
        else {
            live--;
        }
        return true;
    }

    /**
     * Refuses to go past bonusLive + 2; for example, bonusLive 1 caps lives at 3.
     */
    public boolean increamentLive() {
        if ((live + 1) > (bonusLive + 2)) return false;
        else {
            live++;
        }
        return true;
    }

    /**
     * Restores full lives and clears score and bonusSpeed, but keeps coins, level, currentSpeed
     * and time.
     */
    public void reset() {
        live = bonusLive + 2;
        score = 0;
        bonusSpeed = 0.0f;
    }

    private int bonusLive = 0;

    /**
     * The cap of 3 puts the most lives at 5.
     */
    public boolean raiseBonusLive() {
        if (bonusLive + 1 <= 3) {
            bonusLive++;
            return true;
        }
        else return false;
    }

    public int getBonusLive() {
        return bonusLive;
    }

    /**
     * Also refills lives to the new maximum.
     */
    public void setBonusLive(int bonus) {
        bonusLive = bonus;
        live = bonusLive + 2;
    }

    private int currentSpeed = 0;

    public int getCurrentSpeed() {
        return currentSpeed;
    }

    public boolean raiseCurrentSpeed() {
        if (currentSpeed + 1 <= 5) {
            currentSpeed++;
            return true;
        }
        else return false;

    }

    /**
     * Clamps at zero: score 10 with s -25 gives 0.
     */
    public void updateScore(int s) {
        if ((score + s) < 0) score = 0;
        else score += s;
    }

    /**
     * Levels 1–10 map to spring rows 0–9, and higher levels use summer row (level-1)%10; for
     * example, level 13 maps to summer row 2. A lower star count never replaces a higher one.
     */
    public void updateStar(int level, int star) {
        if (level - 1 > 9) {
            summer_season[(level - 1) % 10][1] = summer_season[(level - 1) % 10][1] >= star ? summer_season[(level - 1) % 10][1]
                    : star;
        }
        else
            spring_season[level - 1][1] = spring_season[level - 1][1] >= star ? spring_season[level - 1][1]
                    : star;
    }

    public int getSpringStar() {
        int count = 0;
        for (int i = 0; i < spring_season.length; i++)
            count += spring_season[i][1];
        return count;
    }

    public int getSummerStar() {
        int count = 0;
        for (int i = 0; i < summer_season.length; i++)
            count += summer_season[i][1];
        return count;
    }

    /**
     * Acts only when level is at least this.level; it unlocks the row for level + 1 and resets its
     * stars to 0. Level 3 opens spring row 3, and level 10 opens summer row 0. Level 20 sets level
     * to 21 and returns false without unlocking anything.
     */
    public boolean openLevel(int level) {
        if (level >= this.level) {
            setLevel(level + 1);
            if (level > 9) {
                if (level == 20) return false;
                summer_season[level % 10][0] = 1;
                summer_season[level % 10][1] = 0;
            }
            else {
                if (level == 10) {
                    summer_season[0][0] = 1;
                    summer_season[0][1] = 0;
                }
                else {
                    spring_season[level][0] = 1;
                    spring_season[level][1] = 0;
                }
            }
        }
        return true;
    }

    public void setCurrentSpeed(int speed) {
        currentSpeed = speed;
    }

    /**
     * Pre-decrement returns the new value, so 5 becomes 4 and 4 is returned.
     */
    public int decreamentTime() {
        return --time;
    }

    /**
     * Returns bonusLive, not the live count.
     */
    public int getCurrentLive() {
        return bonusLive;

    }
    private boolean sound=true;


    public boolean isSound() {
        return sound;
    }

    public void setSound(boolean sound) {
        this.sound = sound;
    }
}
