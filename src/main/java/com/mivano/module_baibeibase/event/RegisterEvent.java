package com.mivano.module_baibeibase.event;

/**
 * Posted after a new account has registered and logged in.
 */
public class RegisterEvent {
}
