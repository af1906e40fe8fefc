/*
 * Holds three dimensions, two three-level short tables, a two-level tag table and a checksum
 * array. It compares these by value and builds its hash from the same fields. Both equals and
 * hashCode read .length of the two three-level tables, so those fields must be non-null.
 */
package unnamed;

public final class CodeTable {
	public int sizeX;
	public int sizeY;
	public int sizeZ;
	public short[][][] primaryCodes;
	public short[][][] secondaryCodes;
	public short[][] tagCodes;
	public short[] checksums;

	@Override
	public final boolean equals(Object o) {
		boolean same;

		if (o == null || !(o instanceof CodeTable)) {
			same = false;

		} else {

			CodeTable code_table = (CodeTable) o;

			// Dimensions are compared first; a mismatch skips every array comparison.
			same = this.sizeX == code_table.sizeX;
			same = same && (this.sizeY == code_table.sizeY);
			same = same && (this.sizeZ == code_table.sizeZ);

			// Every row is compared once the lengths match, without stopping early
			if (same) {
				short[][][] mine = this.primaryCodes;
				short[][][] theirs = code_table.primaryCodes;
				if (mine.length != theirs.length) {
					same = false;
				} else {
					// Slices are visited from last to first, which does not change the result.
					for (int i = mine.length - 1; i >= 0; i--) {
						same &= ShortArrayComparer.equalsDeep(mine[i], theirs[i]);
					}
				}
			}

			if (same) {
				short[][][] mine = this.secondaryCodes;
				short[][][] theirs = code_table.secondaryCodes;
				if (mine.length != theirs.length) {
					same = false;
				} else {
					for (int i = mine.length - 1; i >= 0; i--) {
						same &= ShortArrayComparer.equalsDeep(mine[i], theirs[i]);
					}
				}
			}

			// Tags are compared with equalsDeep and checksums with equalsFlat, and only while
			// everything before has matched.
			same = same && ShortArrayComparer.equalsDeep(this.tagCodes, code_table.tagCodes);
			same = same && ShortArrayComparer.equalsFlat(this.checksums, code_table.checksums);
		}
		return same;
	}

	@Override
	public final int hashCode() {
		// Folds each field in with multiplier 37, and int overflow wraps. Sizes 1, 2, 3 give
		// ((1*37 + 2)*37 + 3)*37 = 53502 before any table is added.
		int hash = this.sizeX;
		hash = (37 * hash) + this.sizeY;
		hash = 37 * hash;
		hash += this.sizeZ;
		hash = 37 * hash;

		short[][][] table = this.primaryCodes;
		int tableHash = 0;
        int i = 0;
        while (i != table.length) {
			// Slices are combined with multiplier 257 in index order, so their order affects the
			// hash; an empty table adds 0.
			tableHash = 257 * tableHash;
			tableHash += ArrayHelper.hashShorts2D(table[i]);
            i++;
		}

		hash += tableHash;
		hash = 37 * hash;
		table = this.secondaryCodes;

		tableHash = 0;
		i = 0;
		while (i != table.length) {
			tableHash = 257 * tableHash;
			tableHash += ArrayHelper.hashShorts2D(table[i]);
            i++;
		}

		hash += tableHash;
		hash = 37 * hash;

		hash += ArrayHelper.hashShorts2D(this.tagCodes);
		hash = 37 * hash;

		hash += ArrayHelper.hashShorts(this.checksums);

		return hash;
	}
}
