/*
 * Maps each activity kind to a fixed integer code held in its number field, and forNumber turns a
 * code back into its constant. The codes run from 0 to 9, plus 99, so a caller must treat the null
 * that forNumber returns for any other code as an unknown activity.
 */
package com.velnenor.hostapp.swr30.proto;

public enum ActivityType
{
	OTHER(0),
	STILL(1),
	WALK(2),
	RUN(3),
	SLEEP_DEEP(4),
	SLEEP_LIGHT(5),
	STAIRS_UP(6),
	STAIRS_DOWN(7),
	ELEVATOR_UP(8),
	ELEVATOR_DOWN(9),
	NO_ACTIVITY(99);

	private ActivityType(int paramInt1)
	{
		this.number = paramInt1;
	}

	/**
	 * Gives null instead of throwing for codes outside the table. For example, forNumber(42) and
	 * forNumber(10) return null, while forNumber(99) returns NO_ACTIVITY.
	 */
	public static ActivityType forNumber(int paramInt)
	{
		ActivityType localActivityType;
		switch (paramInt)
		{
			default:
				localActivityType = null;
				break;
			case 0:
				localActivityType = OTHER;
				break;
			case 1:
				localActivityType = STILL;
				break;
			case 2:
				localActivityType = WALK;
				break;
			case 3:
				localActivityType = RUN;
				break;
			case 4:
				localActivityType = SLEEP_DEEP;
				break;
			case 5:
				localActivityType = SLEEP_LIGHT;
				break;
			case 6:
				localActivityType = STAIRS_UP;
				break;
			case 7:
				localActivityType = STAIRS_DOWN;
				break;
			case 8:
				localActivityType = ELEVATOR_UP;
				break;
			case 9:
				localActivityType = ELEVATOR_DOWN;
				break;
			case 99:
				localActivityType = NO_ACTIVITY;
		}
		return localActivityType;
	}

	public final int number;
	private static com.google.c.m<ActivityType> PARSER;

	static
	{
		PARSER = new LayoutParser();
	}
}
