/*
 * A bus event with no fields; posting it alone signals that a record conversion has ended.
 */
package com.zaltavan.aibanjinsheng.ui.widget.record.event;

public class RecordConverterEndEvent {
}
