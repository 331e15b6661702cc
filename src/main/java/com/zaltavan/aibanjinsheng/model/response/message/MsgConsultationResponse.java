package com.zaltavan.aibanjinsheng.model.response.message;

/**
 * The news messages come in the same shape as the system messages.
 */
public class MsgConsultationResponse extends SystemMsgResponse {
}
