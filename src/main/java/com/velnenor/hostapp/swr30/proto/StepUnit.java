/*
 * Lists the only step unit, STEPS with code 1. forNumber maps 1 to it and every other code to
 * null.
 */
package com.velnenor.hostapp.swr30.proto;

public enum StepUnit
{
	STEPS(1);

	private StepUnit(int paramInt1)
	{
		this.number = paramInt1;
	}

	public static StepUnit forNumber(int paramInt)
	{
		StepUnit localStepUnit;
		switch (paramInt)
		{
			default:
				localStepUnit = null;
				break;
			case 1:
				localStepUnit = STEPS;
		}
		return localStepUnit;
	}

	final int number;
	private static com.google.c.m<StepUnit> PARSER;

	static
	{
		PARSER = new StepUnitParser();
	}
}
