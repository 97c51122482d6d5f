/*
 * Declares an empty class with no fields, methods or behaviour.
 */
package com.telmebex.echdoibung;

public class EnemyManager {
}
