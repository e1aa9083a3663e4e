/*
 * Lets callers subscribe to goal updates and request an asynchronous reload through refreshGoals.
 */
package com.velnenor.smartwear.fitnesstracking.callbacks;

public interface GoalSource {

    void addGoalListener(GoalListener listener);

    void removeGoalListener(GoalListener listener);

    void refreshGoals();

}
