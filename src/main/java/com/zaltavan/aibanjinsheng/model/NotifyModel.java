package com.zaltavan.aibanjinsheng.model;

/**
 * Payload of a notice that has arrived (NotifyArrivedEvent); no members are read yet.
 */
public class NotifyModel {
}
