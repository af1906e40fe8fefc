/*
 * Represents a point on an elliptic curve over a binary field, holding x, y and one extra
 * coordinate in zs[0], and implements negation, addition, doubling and a combined double-then-add
 * on those coordinates. A zero x is handled specially throughout: operations on such points either
 * short-cut or return the curve's point at infinity. Any result whose new x is zero is built with
 * the curve's sqrtB as its y. Most results carry over the receiver's compressed flag.
 */
package unnamed;

public final class BinaryCurvePoint extends PointBase.AbstractF2m {
	public BinaryCurvePoint(EllipticCurve2 curve, FieldElement x, FieldElement y, FieldElement[] zs, boolean compressed) {
		super(curve, x, y, zs);
		this.compressed = compressed;
	}

	/**
	 * Accepts x and y both null or both set; if only one is null, the error is reported and throw
	 * null ends in a NullPointerException.
	 */
	public BinaryCurvePoint(EllipticCurve2 curve, FieldElement x, FieldElement y, boolean compressed) {
		super(curve, x, y);

		if ((x == null) != (y == null)) {
			Logger2.reportError("Exactly one of the field elements is null");
			throw null;
		}

		this.compressed = compressed;
	}

	@Override
	public final boolean getCompressionYTilde() {
		FieldElement x = this.x;
		if (x.isZero()) {
			return false;
		}

		// A zero x returns false above; otherwise the result is whether the low bits of y and x
		// differ.
		return y.testBitZero() != x.testBitZero();
	}

	@Override
	public final FieldElement getYCoord() {
		if (isInfinity()) {
			return y;
		}

		FieldElement X = x, Y = y;

		if (X.isZero()) {
			return Y;
		}

		// Computes (y + x) * x and divides by zs[0] only when it is not one; infinity and a zero x
		// return the stored y unchanged.
		FieldElement L = Y.add(X).multiply(X);
		FieldElement Z = zs[0];
		if (!Z.isOne()) {
			L = L.divide(Z);
		}
		return L;
	}

	@Override
	public final PointBase twice() {
		checkNormalized();
		FieldElement z = getAffineYCoord();
		return new BinaryCurvePoint(null, x, z, false);
	}

	@Override
	public final PointBase add(PointBase b) {
		// Infinity acts as the identity on either side, so the other operand comes back as is.
		if (isInfinity()) {
			return b;
		}

		if (b.isInfinity()) {
			return this;
		}

		FieldElement X1 = x, X2 = b.x;
		// Two zero-x points sum to infinity; one zero-x point here swaps the operands, so the code
		// below always runs with a nonzero X1.
		if (X1.isZero()) {
			if (X2.isZero()) {
				return curve.getInfinity();
			}

			return b.add(this);
		}

		FieldElement L1 = zs[0];
		FieldElement Y1 = y;
		FieldElement L2 = b.getFirstZCoord(), Y2 = b.y;

		// Each side's x and y are scaled by the other side's zs[0] so both share a denominator; a
		// value of one skips the multiply.
		boolean Z1IsOne = L1.isOne();
		FieldElement U2, S2;
		if (Z1IsOne) {
			U2 = X2;
			S2 = Y2;
		} else {
			U2 = X2.multiply(L1);
			S2 = Y2.multiply(L1);
		}

		boolean Z2IsOne = L2.isOne();
		FieldElement U1, S1;
		if (Z2IsOne) {
			U1 = X1;
			S1 = Y1;
		} else {
			U1 = X1.multiply(L2);
			S1 = Y1.multiply(L2);
		}

		FieldElement A = S1.add(S2);
		FieldElement B = U1.add(U2);
		// B zero means the scaled x values match: if the scaled y values match too (A zero) the
		// points are doubled, otherwise the sum is infinity.
		if (B.isZero()) {
			if (A.isZero()) {
				return doubleSelf();
			}

			return curve.getInfinity();
		}

		FieldElement X3, Y3, L3;
		FieldElement checkY, checkL;
		// A zero X2 takes its own path: this point is normalized, a slope is taken from its affine
		// values, and the result's zs[0] is set to one.
		if (X2.isZero()) {
			PointBase t = normalize();

			checkY = t.x;
			checkL = t.getYCoord();

			FieldElement l = checkL.add(Y2).divide(checkY);
			X3 = CurveFormulas.lambdaAddX(l, l, checkY);

			if (X3.isZero()) {
				return new BinaryCurvePoint(curve, X3, curve.sqrtB, compressed);
			}

			Y3 = l.multiply(checkY.add(X3)).add(X3).add(checkL).divide(X3).add(X3);

			L3 = curve.fromBigInteger(CurveConstants.ONE);
		} else {
			// B is squared in place, so every later use of B sees the square.
			B = B.square();

			FieldElement C = A.multiply(U1);
			FieldElement D = A.multiply(U2);
			X3 = C.multiply(D);

			if (X3.isZero()) {
				return new BinaryCurvePoint(curve, X3, curve.sqrtB, compressed);
			}

			L3 = A.multiply(B);
			// L3 is scaled by L2 before Y3 is computed and by L1 only after, so Y3 uses the partly
			// scaled value; swapping these steps changes Y3.
			if (!Z2IsOne) {
				L3 = L3.multiply(L2);
			}

			Y3 = D.add(B).squarePlusProduct(L3, Y1.add(L1));
			if (!Z1IsOne) {
				L3 = L3.multiply(L1);
			}
		}

		return new BinaryCurvePoint(curve, X3, Y3, new FieldElement[] { L3 }, compressed);
	}

	@Override
	public final PointBase negate() {
		// Negation adds zs[0] to y and keeps x and zs[0]; infinity and zero-x points return
		// themselves.
		if (!isInfinity()) {
			FieldElement x = this.x;
			if (!x.isZero()) {
				FieldElement z = zs[0];
				return new BinaryCurvePoint(curve, x, y.add(z), new FieldElement[] { z }, compressed);
			}
		}
		return this;
	}

	@Override
	public final PointBase doubleSelf() {

		if (isInfinity()) {
			return this;
		}

		FieldElement X1 = x;
		if (X1.isZero()) {
			// Doubling a point with zero x gives infinity
			return curve.getInfinity();
		}

		FieldElement Z1 = zs[0];
		FieldElement L1 = Z1;

		boolean Z1IsOne = L1.isOne();
		// With zs[0] equal to one, U1 and Z1Squared reuse it and T is y squared plus y, saving
		// multiplications; otherwise T is (y + z) * y.
		FieldElement U1 = Z1IsOne ? L1 : L1.square();
		FieldElement Y1 = y;
		FieldElement T = ((Z1IsOne)
				? Y1.square().add(Y1)
				: Y1.add(L1).multiply(Y1));

		// A zero T means the doubled point's x is zero, so it is built with sqrtB as y.
		if (T.isZero()) {
			return new BinaryCurvePoint(curve, T, curve.sqrtB, compressed);
		}

		FieldElement X3 = T.square();
		FieldElement L3 = Z1IsOne ? T : T.multiply(U1);
		FieldElement Z1Squared = Z1IsOne ? Z1 : U1.square();
		FieldElement sX1Y1 = Y1.add(X1).square();
		FieldElement l = sX1Y1.add(T).add(U1).multiply(sX1Y1).add(Z1Squared).add(X3).add(L3);
		FieldElement Y3 = l;

		return new BinaryCurvePoint(curve, X3, Y3, new FieldElement[] { L3 }, compressed);
	}

	@Override
	public final PointBase subtractMultiply(PointBase b) {
		// Short-cuts: infinity here returns b, infinity in b returns the double of this point, and
		// a zero x here returns b.
		if (isInfinity()) {
			return b;
		}

		if (b.isInfinity()) {
			return doubleSelf();
		}

		FieldElement X1 = x;
		if (X1.isZero()) {
			return b;
		}

		FieldElement X2 = b.x;
		FieldElement L2 = b.getFirstZCoord();

		// The single-pass formula below needs b with nonzero x and zs[0] equal to one; otherwise
		// it falls back to doubling this point and then adding b.
		if (X2.isZero() || !L2.isOne()) {
			return doubleSelf().add(b);
		}

		FieldElement L1 = zs[0];
		FieldElement Y2 = b.y;

		FieldElement X1Squared = X1.square();
		FieldElement Y1 = y;
		FieldElement Y1Squared = Y1.square();
		FieldElement Z1Squared = L1.square();
		FieldElement t = Y1Squared.add(Y1.multiply(L1));
		FieldElement l = Y2.addOne();
		FieldElement m = l.multiply(Z1Squared).add(Y1Squared).multiplyPlusProduct(t, X1Squared, Z1Squared);
		FieldElement X3 = X2.multiply(Z1Squared);
		FieldElement X3PlusT = X3.add(t);
		FieldElement g = X3PlusT.square();

		// A zero g returns b doubled when m is also zero and infinity otherwise; a zero m alone
		// gives a zero-x result with sqrtB as y.
		if (g.isZero()) {
			if (m.isZero()) {
				return b.doubleSelf();
			}

			return curve.getInfinity();
		}

		if (m.isZero()) {
			return new BinaryCurvePoint(curve, m, curve.sqrtB, compressed);
		}

		FieldElement X3Squared = m.square();
		FieldElement fourX2Plus2W = X3Squared.multiply(X3);
		FieldElement fourX3Y2Plus2X3W = m.multiply(g).multiply(Z1Squared);
		FieldElement Z3 = fourX3Y2Plus2X3W;

		FieldElement X3PlusM = m.add(g);
		FieldElement m3 = X3PlusM.square();
		FieldElement l2 = m3.multiplyPlusProduct(t, l, Z3);
		FieldElement Y3 = l2;

		return new BinaryCurvePoint(curve, fourX2Plus2W, Y3, new FieldElement[] { Z3 }, compressed);
	}
}
