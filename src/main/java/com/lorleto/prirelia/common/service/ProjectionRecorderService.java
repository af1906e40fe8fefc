/*
 * Adds nothing to BaseRecorderService; every behaviour of this service comes from that base class.
 */
package com.lorleto.prirelia.common.service;

public final class ProjectionRecorderService extends BaseRecorderService {
}
