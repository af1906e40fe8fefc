/*
 * Checks that input[index, limit) is well-formed UTF-8, resuming from the state a previous call
 * returned for a sequence split across buffers. It returns 0 when everything ends on a character
 * boundary and -1 on the first invalid byte. Otherwise it returns a non-zero state holding the
 * bytes of an incomplete trailing sequence, which the caller passes back as previousResult with
 * the next chunk. Thresholds are signed bytes: -65 is 0xBF, the highest continuation byte, -32 is
 * 0xE0 and -16 is 0xF0.
 */
package unnamed;

public final class Utf8Validator extends Utf8Processor {
    public final int validateUtf8Partial(int previousResult, byte[] input, int index, int limit) {
        int currentIndex = index;
        // A non-zero state holds the bytes of a sequence left incomplete by the previous call.
        if (previousResult != 0) {
            if (currentIndex >= limit) {
                return previousResult;
            }
            byte firstByte = (byte) previousResult;
            int nextIndex;
            // A stored 2-byte lead needs one continuation byte. Leads below -62 (0xC2) fail here,
            // which includes C0 and C1, since they could only encode overlong forms.
            if (firstByte < -32) {
                if (firstByte < -62) {
                    return -1;
                }
                nextIndex = currentIndex + 1;
                if (input[currentIndex] > -65) {
                    return -1;
                }
            } else {
                // The complement undoes sign extension so that absent bytes read as 0. For
                // example, a state of just -32 (0xE0) gives -32 >> 8 = -1 and ~-1 = 0, meaning the
                // second byte is still to come.
                int invertedState = ~(previousResult >> 8);
                if (firstByte < -16) {
                    byte secondByte = (byte) invertedState;
                    if (secondByte == 0) {
                        int afterSecond = currentIndex + 1;
                        secondByte = input[currentIndex];
                        if (afterSecond >= limit) {
                            return Utf8Util.incompleteStateFor(firstByte, secondByte);
                        }
                        currentIndex = afterSecond;
                    }
                    // A 0xE0 lead needs a second byte of at least 0xA0 to rule out overlong forms,
                    // and a 0xED lead needs one below 0xA0, which keeps out the UTF-16 surrogate
                    // range.
                    if (secondByte > -65 || firstByte == -32 && secondByte < -96 || firstByte == -19 && secondByte >= -96) {
                        return -1;
                    }
                    nextIndex = currentIndex + 1;
                    if (input[currentIndex] > -65) {
                        return -1;
                    }
                } else {
                    int secondByteValue = (byte) invertedState;
                    int thirdByte;
                    if (secondByteValue == 0) {
                        int afterSecond = currentIndex + 1;
                        secondByteValue = input[currentIndex];
                        if (afterSecond >= limit) {
                            return Utf8Util.incompleteStateFor(firstByte, secondByteValue);
                        }
                        currentIndex = afterSecond;
                        thirdByte = 0;
                    } else {
                        thirdByte = previousResult >> 16;
                    }
                    if (thirdByte == 0) {
                        int afterThird = currentIndex + 1;
                        byte thirdByteValue = input[currentIndex];
                        if (afterThird >= limit) {
                            // Only leads up to 0xF4 with continuation second and third bytes are
                            // saved as a state; anything else is already invalid.
                            if (firstByte <= -12 && secondByteValue <= -65 && thirdByteValue <= -65) {
                                return secondByteValue << 8 ^ firstByte ^ thirdByteValue << 16;
                            }
                            return -1;
                        }
                        currentIndex = afterThird;
                        thirdByte = thirdByteValue;
                    }
                    if (secondByteValue > -65) {
                        return -1;
                    }
                    secondByteValue += 112;
                    // After 112 is added to the second byte, this shift rejects leads above 0xF4
                    // and code points outside U+10000 to U+10FFFF. F0 80 gives -16 >> 30 = -1 and
                    // fails, F0 90 gives 0 and passes, and F4 90 gives 0x40000000 >> 30 = 1 and
                    // fails.
                    if (secondByteValue + (firstByte << 28) >> 30 != 0 || thirdByte > -65) {
                        return -1;
                    }
                    nextIndex = currentIndex + 1;
                    if (input[currentIndex] > -65) {
                        return -1;
                    }
                }
            }
            currentIndex = nextIndex;
        }

        // ASCII bytes are non-negative, so this loop skips over them before the general loop
        // starts.
        while (currentIndex < limit && input[currentIndex] >= 0) {
            ++currentIndex;
        }

        if (currentIndex >= limit) {
            return 0;
        } else {
            while (currentIndex < limit) {
                int remaining = currentIndex + 1;
                byte leadByte = input[currentIndex];
                if (leadByte < 0) {
                    if (leadByte < -32) {
                        if (remaining >= limit) {
                            // A 2-byte lead that is the last byte is returned itself as the state,
                            // before the -62 check, so an invalid lead such as 0xC0 is rejected on
                            // the next call.
                            return leadByte;
                        }
                        if (leadByte < -62) {
                            return -1;
                        }
                        // The index moves past the whole sequence before its last byte is checked;
                        // a failing check returns at once, so the early move has no effect.
                        currentIndex += 2;
                        if (input[remaining] > -65) {
                            return -1;
                        }
                    } else if (leadByte < -16) {
                        if (remaining >= limit - 1) {
                            // Fewer bytes remain than the sequence needs, so the state comes from
                            // incompleteStateAt over the bytes left.
                            return Utf8Util.incompleteStateAt(remaining, limit, input);
                        }
                        int thirdIndex = currentIndex + 2;
                        byte secondByteValue = input[remaining];
                        if (secondByteValue > -65 || leadByte == -32 && secondByteValue < -96 || leadByte == -19 && secondByteValue >= -96) {
                            return -1;
                        }
                        currentIndex += 3;
                        if (input[thirdIndex] > -65) {
                            return -1;
                        }
                    } else {
                        if (remaining >= limit - 2) {
                            return Utf8Util.incompleteStateAt(remaining, limit, input);
                        }
                        int thirdIndex = currentIndex + 2;
                        int secondByte = input[remaining];
                        if (secondByte > -65) {
                            return -1;
                        }
                        secondByte += 112;
                        if (secondByte + (leadByte << 28) >> 30 != 0) {
                            return -1;
                        }
                        int fourthIndex = currentIndex + 3;
                        if (input[thirdIndex] > -65) {
                            return -1;
                        }
                        currentIndex += 4;
                        if (input[fourthIndex] > -65) {
                            return -1;
                        }
                    }
                } else {
                    currentIndex = remaining;
                }
            }

            return 0;
        }
    }
}
