/*
 * Declares an empty package-private class implementing com.google.c.m for StepUnit, used as
 * StepUnit's PARSER.
 */
package com.velnenor.hostapp.swr30.proto;

final class StepUnitParser
		implements com.google.c.m<StepUnit>
{
}
