/*
 * Lists six AI feature kinds as enum constants, in declaration order.
 */
package unnamed;

public enum AiFeature {
    FACE_DETECTION,
    SMART_REPLY,
    TRANSLATE,
    ENTITY_EXTRACTION,
    TOXICITY_DETECTION,
    IMAGE_CAPTIONING
}
