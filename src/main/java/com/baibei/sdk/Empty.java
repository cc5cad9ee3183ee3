package com.baibei.sdk;

/**
 * Payload of a successful call that carries no data.
 */
public class Empty {
}
