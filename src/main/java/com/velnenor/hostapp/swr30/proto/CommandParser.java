/*
 * Empty class implementing m for Command; the enum keeps one instance in its private PARSER field.
 */
package com.velnenor.hostapp.swr30.proto;

import com.google.c.m;

final class CommandParser implements m<Command> {
}
