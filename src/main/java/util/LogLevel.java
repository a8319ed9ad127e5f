/*
 * Five levels, declared from ERROR at ordinal 0 down to VERBOSE at ordinal 4.
 */
package util;

/**
 * The LogCat levels that AppLog writes at
 */
public enum LogLevel
{
  ERROR, WARN, INFO, DEBUG, VERBOSE
}
