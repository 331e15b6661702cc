/*
 * Empty model class; it declares no fields, constructors or methods.
 */
package com.zaltavan.aibanjinsheng.model;

public class FunnelData {
}
