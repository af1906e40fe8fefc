/*
 * Multiplies a point on a binary-field Koblitz curve by a scalar k using a windowed τ-adic form
 * with modulus 16; any other point type logs an error and gives null. k is first reduced to a
 * short remainder r2 + r3·τ using the curve's cached si values and a rounded approximate division.
 * It is then expanded into signed odd digits in a byte array. Odd multiples of the point are
 * precomputed once, normalized and stored on the curve, and the digits are scanned from the top,
 * applying tauPow over each run and adding a precomputed point or its negation.
 */
package unnamed;

import java.math.BigInteger;

public final class TauNafMultiplier extends FieldRandomFactory {
    @Override
    public final PointBase multiply2(PointBase point, BigInteger k) {
        if (point instanceof PointBase.F2mPoint) {
            final PointBase.F2mPoint pD = (PointBase.F2mPoint) point;
            final EllipticCurve2.CurveBase c = (EllipticCurve2.CurveBase) pD.activity;
            final int m = c.fieldSize();
            final byte a = c.coefficientA.toBigInteger().byteValue();
            final BigInteger minusOne = TauNaf.MINUS_ONE;
            // mu is -1 when a is 0 and 1 otherwise; it picks rho, the rounding signs, w, the norm
            // formula and the division step below.
            final byte mu = (byte) (a == 0 ? -1 : 1);
            final BigInteger[] s;
            // Lazily fills siCache under the curve's lock, so concurrent multiplications compute
            // it at most once and all read the stored array.
            synchronized (c) {
                if (c.siCache == null) {
                    c.siCache = TauNaf.computeSi(c);
                }
                s = c.siCache;
            }
            // rho is s[0] + s[1] for mu 1 and s[0] − s[1] for mu -1; rho times u2 is later
            // subtracted from k.
            final BigInteger rho = (mu == 1) ? s[0].add(s[1]) : s[0].subtract(s[1]);
            final BigInteger tau = TauNaf.lucasSequence(mu, m, true)[1];
            // The code treats l0 and l1 as fixed-point values with 10 fractional bits, which the
            // shiftLeft(10) below relies on.
            final ScaledDecimal l0 = TauNaf.approximateDivision(k, s[0], tau, a, m);
            final ScaledDecimal l1 = TauNaf.approximateDivision(k, s[1], tau, a, m);
            if (mu != 1 && mu != -1) {
                Logger2.error("mu must be 1 or -1");
                return null;
            }
            // Round (l0, l1) to the nearest lattice point
            final BigInteger vi = l0.floor();
            final BigInteger v = l1.floor();
            // t0 and t are the fractional parts of l0 and l1. Example: l0 = 2.75 is stored as
            // 2.75·1024 = 2816 and its floor is 2, so t0 = 2816 − 2048 = 768, which is 0.75.
            final ScaledDecimal t0 = new ScaledDecimal(10, l0.value.subtract(vi.shiftLeft(10)));
            final BigInteger tValue = l1.value.subtract(v.shiftLeft(10));
            final ScaledDecimal t = new ScaledDecimal(10, tValue);
            final ScaledDecimal h0 = t0.add(t0);
            final ScaledDecimal h;
            // h = 2·t0 + mu·t. It works with the two mixed sums below to choose the corrections h2
            // (added to the floor of l0) and h3 (added to the floor of l1).
            if (mu == 1) {
                h = h0.add(t);
            } else {
                final BigInteger negated = tValue.negate();
                final int scale = h0.scale;
                if (scale != 10) {
                    Logger2.error("Only SimpleBigDecimal of same scale allowed in arithmetic operations");
                    return null;
                }
                h = new ScaledDecimal(scale, h0.value.add(negated));
            }
            final ScaledDecimal t3 = t.add(t).add(t);
            final ScaledDecimal t4 = t3.add(t);
            final ScaledDecimal tPlusU;
            final ScaledDecimal tMinusU;
            // For mu 1, tPlusU = t0 − 3t and tMinusU = t0 + 4t; for mu -1 the signs of the t terms
            // flip.
            if (mu == 1) {
                final BigInteger negated = t3.value.negate();
                final int scale = t3.scale;
                if (scale < 0) {
                    Logger2.error("scale may not be negative");
                    return null;
                }
                final int scale0 = t0.scale;
                if (scale0 != scale) {
                    Logger2.error("Only SimpleBigDecimal of same scale allowed in arithmetic operations");
                    return null;
                }
                tPlusU = new ScaledDecimal(scale0, t0.value.add(negated));
                tMinusU = t0.add(t4);
            } else {
                tPlusU = t0.add(t3);
                final BigInteger negated = t4.value.negate();
                final int scale = t4.scale;
                if (scale < 0) {
                    Logger2.error("scale may not be negative");
                    return null;
                }
                final int scale0 = t0.scale;
                if (scale0 != scale) {
                    Logger2.error("Only SimpleBigDecimal of same scale allowed in arithmetic operations");
                    return null;
                }
                tMinusU = new ScaledDecimal(scale0, t0.value.add(negated));
            }
            final BigInteger one = CurveConstants.ONE;
            int h2;
            byte h3;
            // h ≥ 1 raises u by 1 unless tPlusU < -1, in which case v moves by mu instead;
            // otherwise tMinusU ≥ 2 moves v by mu. Example: mu 1, t0 = 0.75, t = 0.25 gives h =
            // 1.75 and tPlusU = 0, so h2 = 1.
            if (h.compareTo(one) >= 0) {
                if (tPlusU.compareTo(minusOne) >= 0) {
                    h3 = 0;
                    h2 = 1;
                } else {
                    h2 = 0;
                    h3 = mu;
                }
            } else if (tMinusU.compareTo(CurveConstants.TWO) < 0) {
                h2 = 0;
                h3 = 0;
            } else {
                h2 = 0;
                h3 = mu;
            }
            // This second check can override the first. h < -1 sets h2 = -1 when tPlusU < 1 and
            // otherwise sets h3 = -mu; failing that, tMinusU < -2 sets h3 = -mu. In the example,
            // tMinusU = 1.75, so h3 stays 0.
            if (h.compareTo(minusOne) < 0) {
                if (tPlusU.compareTo(one) < 0) {
                    h2 = -1;
                } else {
                    h3 = (byte) -mu;
                }
            } else if (tMinusU.compareTo(TauNaf.MINUS_TWO) < 0) {
                h3 = (byte) -mu;
            }
            final BigInteger u2 = vi.add(BigInteger.valueOf(h2));
            final BigInteger v2 = v.add(BigInteger.valueOf(h3));
            // r2 and r3 are what remains of k after taking away u2 and v2 multiples of rho and the
            // s values; only this short remainder is expanded into digits.
            BigInteger r2 = k.subtract(rho.multiply(u2)).subtract(BigInteger.valueOf(2L).multiply(s[1]).multiply(v2));
            BigInteger r3 = s[1].multiply(u2).subtract(s[0].multiply(v2));
            final PrecomputedInfo precomp = c.precomputed(pD, "");
            final TauElement[] alpha;
            if (a == 0) {
                alpha = TauNaf.ALPHA_0;
            } else {
                alpha = TauNaf.ALPHA_1;
            }
            // w, chosen by mu, is the even constant combined with r3 for each digit residue, and
            // tw = 16 is the modulus.
            final BigInteger w = (mu == 1) ? BigInteger.valueOf(6L) : BigInteger.valueOf(10L);
            final BigInteger tw = BigInteger.valueOf(16L);
            if (mu != 1 && mu != -1) {
                Logger2.error("mu must be 1 or -1");
                return null;
            }
            // d is the norm r2² ± r2·r3 + 2·r3², with plus for mu 1 and minus for -1. The digit
            // array gets its bit length plus 8 slots, and at least 38; for example, bit length 163
            // gives 171.
            final BigInteger normSquare = r2.multiply(r2);
            final BigInteger normCross = r2.multiply(r3);
            final BigInteger normTwice = r3.multiply(r3).shiftLeft(1);
            final BigInteger d;
            if (mu == 1) {
                d = normSquare.add(normCross).add(normTwice);
            } else {
                if (mu != -1) {
                    Logger2.error("mu must be 1 or -1");
                    return null;
                }
                d = normSquare.subtract(normCross).add(normTwice);
            }
            int maxLength = d.bitLength();
            if (maxLength > 30) {
                maxLength += 8;
            } else {
                maxLength = 38;
            }
            final byte[] array = new byte[maxLength];
            final BigInteger halfTw = tw.shiftRight(1);
            int index = 0;
            while (true) {
                final BigInteger zero = CurveConstants.ZERO;
                if (r2.equals(zero) && r3.equals(zero)) {
                    // Expansion done: multiply using the precomputed odd multiples
                    final EllipticCurve2 ei = pD.activity;
                    final EllipticCurve2 c2 = (EllipticCurve2.CurveBase) ei;
                    final byte aI = c2.coefficientA.toBigInteger().byteValue();
                    PointBase.F2mPoint[] preComp;
                    // Reuses odd multiples already stored on the curve for this point; otherwise
                    // builds them from the τ-adic digit tables chosen by a.
                    if (precomp != null && precomp instanceof TauNafPrecomputed) {
                        preComp = ((TauNafPrecomputed) precomp).points;
                    } else {
                        byte[][] pu;
                        if (aI == 0) {
                            pu = TauNaf.ALPHA_0_TNAF;
                        } else {
                            pu = TauNaf.ALPHA_1_TNAF;
                        }
                        // Slot i >>> 1 holds the multiple for odd index i. For example, a table of
                        // 16 entries gives (16 + 1) >>> 1 = 8 slots: slot 0 is the point itself,
                        // and slots 1 to 7 come from indices 3, 5 and so on up to 15.
                        final int postCompSize = pu.length + 1 >>> 1;
                        preComp = new PointBase.F2mPoint[postCompSize];
                        preComp[0] = pD;
                        final int length = pu.length;
                        for (int iPreComp = 3; iPreComp < length; iPreComp += 2) {
                            final int slot = iPreComp >>> 1;
                            final byte[] digits = pu[iPreComp];
                            PointBase.F2mPoint acc = (PointBase.F2mPoint) ei.infinity();
                            final PointBase.F2mPoint negP = (PointBase.F2mPoint) pD.negate();
                            int zeroes = 0;
                            // Horner evaluation from the last digit down: each step advances
                            // zeroes, and at a nonzero digit the accumulator is raised by τ^zeroes
                            // before the point or its negation is added. Any zeros left over are
                            // applied after the loop.
                            for (int j = digits.length - 1; j >= 0; j--) {
                                zeroes++;
                                final byte digit = digits[j];
                                if (digit != 0) {
                                    acc = (PointBase.F2mPoint) acc.tauPow(zeroes).add(digit > 0 ? pD : negP);
                                    zeroes = 0;
                                }
                            }
                            if (zeroes > 0) {
                                acc = acc.tauPow(zeroes);
                            }
                            preComp[slot] = acc;
                        }
                        ei.getClass();
                        // normalizeAll converts all slots in one pass before they are stored on
                        // the curve for later calls with this point.
                        ei.normalizeAll(preComp, 0, postCompSize, null);
                        final TauNafPrecomputed rtn = new TauNafPrecomputed();
                        rtn.points = null;
                        rtn.points = preComp;
                        c2.storePrecomputed(pD, "", rtn);
                    }
                    // Negations are made up front, so a negative digit needs only an array lookup.
                    final PointBase.F2mPoint[] tempC = new PointBase.F2mPoint[preComp.length];
                    for (int i = 0; i < preComp.length; i++) {
                        tempC[i] = (PointBase.F2mPoint) preComp[i].negate();
                    }
                    PointBase.F2mPoint q = (PointBase.F2mPoint) ei.infinity();
                    maxLength--;
                    int zeroes = 0;
                    // Scans from the highest index, where unused zero slots only push infinity
                    // through tauPow. A digit of 5 adds preComp[2], and a digit of -3 adds tempC[3
                    // >>> 1] = tempC[1].
                    for (; maxLength >= 0; maxLength--) {
                        zeroes++;
                        final byte test = array[maxLength];
                        if (test != 0) {
                            q = (PointBase.F2mPoint) q.tauPow(zeroes).add(test > 0 ? preComp[test >>> 1] : tempC[-test >>> 1]);
                            zeroes = 0;
                        }
                    }
                    if (zeroes > 0) {
                        return q.tauPow(zeroes);
                    }
                    return q;
                }
                // An odd r2 emits a nonzero digit. Because w is even, mods is odd, and a value of
                // 8 or more becomes mods − 16, so digits are odd from -7 to 7; for example, 11
                // becomes -5 and 3 stays 3. Subtracting alpha[|digit|], or adding it for a
                // negative digit, takes that digit out of the remainder.
                if (r2.testBit(0)) {
                    final BigInteger mods = r2.add(r3.multiply(w)).mod(tw);
                    byte digit = (byte) (mods.compareTo(halfTw) >= 0 ? mods.subtract(tw).intValue()
                            : mods.intValue());
                    array[index] = digit;
                    int positive;
                    if (digit < 0) {
                        digit = (byte) -digit;
                        positive = 0;
                    } else {
                        positive = 1;
                    }
                    if (positive != 0) {
                        r2 = r2.subtract(alpha[digit].first);
                        r3 = r3.subtract(alpha[digit].second);
                    } else {
                        r2 = r2.add(alpha[digit].first);
                        r3 = r3.add(alpha[digit].second);
                    }
                } else {
                    array[index] = 0;
                }
                // Divides r2 + r3·τ by τ: the new r2 is r3 plus mu times r2/2, the new r3 is
                // −r2/2, and index moves on to the next digit.
                final BigInteger t5 = mu == 1 ? r3.add(r2.shiftRight(1))
                        : r3.subtract(r2.shiftRight(1));
                r3 = r2.shiftRight(1).negate();
                index++;
                r2 = t5;
            }
        }
        // Reached only when the point is not an F2mPoint.
        Logger2.error("Only ECPoint.AbstractF2m can be used in WTauNafMultiplier");
        return null;
    }
}
