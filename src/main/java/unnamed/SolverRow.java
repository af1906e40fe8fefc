/*
 * Keeps one row of a linear system as subject = constant plus coefficient-weighted variables, with
 * the coefficients held in a VariableStore. addSum and addDifference fill the store, and findPivot
 * picks an entering variable. setSubject then makes a chosen variable the row's subject.
 * substituteVariable and substituteRow fold a known value or another row into this one.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Represents a linear equality constraint in tableau form.
 */
public class SolverRow implements Solver.a {

    public Variable subject = null;
    public float constant = 0;
    /**
     * Only the one-argument constructor creates this. A row built with the no-argument constructor
     * has none until one is assigned.
     */
    public VariableStore variableStore;
    public final ArrayList<Variable> rowVariables = new ArrayList<>();

    public boolean finished = false;

    public SolverRow() {

    }

    public SolverRow(ly9 cache) {
        variableStore = new ListVariableStore(this, cache);
    }

    public final void addError(Solver solver, int n) {
        variableStore.putVariable(solver.getVariable(n), 1.0f);
        variableStore.putVariable(solver.getVariable(n), -1.0f);
    }

    /**
     * resultConstant fixes the signs: 3 gives constant 3 with a -1, b +1 and result +1, while -3
     * gives constant 3 with every sign flipped. Zero leaves constant untouched and keeps the
     * positive signs.
     */
    public final void addSum(Variable a, Variable b, Variable result, int resultConstant) {
        boolean negative = false;

        if (resultConstant != 0) {
            if (resultConstant < 0) {
                resultConstant *= -1;
                negative = true;
            }
            constant = resultConstant;
        }
        if (!negative) {
            variableStore.putVariable(a, -1.0f);
            variableStore.putVariable(b, 1.0f);
            variableStore.putVariable(result, 1.0f);
        } else {
            variableStore.putVariable(a, 1.0f);
            variableStore.putVariable(b, -1.0f);
            variableStore.putVariable(result, -1.0f);
        }
    }

    /**
     * Same as addSum except for result's sign: a positive constant gives result -1, and a negative
     * one gives +1.
     */
    public final void addDifference(Variable a, Variable b, Variable result, int resultConstant) {
        boolean negative = false;

        if (resultConstant != 0) {
            if (resultConstant < 0) {
                resultConstant *= -1;
                negative = true;
            }
            constant = resultConstant;
        }
        if (!negative) {
            variableStore.putVariable(a, -1.0f);
            variableStore.putVariable(b, 1.0f);
            variableStore.putVariable(result, -1.0f);
        } else {
            variableStore.putVariable(a, 1.0f);
            variableStore.putVariable(b, -1.0f);
            variableStore.putVariable(result, 1.0f);
        }
    }

    /**
     * Returns the slack or error variable with the most negative coefficient, skipping ids flagged
     * in avoidTest and the avoid variable, or null if none qualifies. Example: slack coefficients
     * -2 and -5 yield the -5 variable.
     */
    public final Variable findPivotCandidate(boolean[] avoidTest, Variable avoid) {

        final int size = variableStore.getSize();
        float min = 0;
        Variable res = null;

        for (int i = 0; i < size; i++) {
            final float value = variableStore.getCoefficientAt(i);

            // Zero and positive coefficients are skipped, and because min starts at 0, only
            // strictly negative values can win.
            if (value < 0 == false) {
                continue;
            }
            Variable v = variableStore.getVariableAt(i);
            if (avoidTest != null && avoidTest[v.id]) {
                continue;
            }
            if (v != avoid) {
                if (v.type == Variable.a.SLACK || v.type == Variable.a.ERROR) {
                    if (value < min) {
                        min = value;
                        res = v;
                    }
                }
            }
        }
        return res;
    }

    public boolean isEmpty() {
        return subject == null
                && constant == 0
                && this.variableStore.getSize() == 0;
    }

    @Override
    public Variable findPivot(boolean[] avoidTest) {
        return findPivotCandidate(avoidTest, null);
    }

    /**
     * The old subject goes back into the store with coefficient -1. The constant and the remaining
     * coefficients are then divided by the negated coefficient of the entering variable: -2 gives
     * divisor 2 and halves them, while -1 leaves the row unchanged.
     */
    public final void setSubject(Variable entering) {
        if (subject != null) {
            variableStore.putVariable(subject, -1);
            subject.definitionId = -1;
            subject = null;
        }

        float coeff = -1 * variableStore.removeAndGetValue(entering, true);

        subject = entering;
        if (coeff == 1) {
            return;
        }

        this.constant /= coeff;
        variableStore.divideAll(coeff);

    }

    /**
     * Example: coefficient 3 and computedValue 4 add 12 to constant before the variable leaves the
     * store. If the store empties, the row is marked finished and the solver flagged.
     */
    public final void substituteVariable(Solver solver, Variable toSub, boolean removeFromRow) {

        if (!toSub.isActive) {
            return;
        }

        final float coeff = variableStore.getCoefficient(toSub);

        constant += coeff * toSub.computedValue;

        variableStore.removeAndGetValue(toSub, removeFromRow);

        if (removeFromRow) {
            toSub.addToRow(this);
        }
        if (variableStore.getSize() == 0) {
            finished = true;
            solver.optimized = true;
        }

    }

    /**
     * Adds rowCoefficient times the other row's constant. Unlike substituteVariable, it marks the
     * row finished only when this row already has a subject.
     */
    public void substituteRow(Solver solver, SolverRow toSub, boolean updateReverse) {
        final float coeff = variableStore.rowCoefficient(toSub, updateReverse);

        constant += coeff * toSub.constant;

        if (updateReverse) {
            toSub.subject.addToRow(this);
        }
        if (this.subject != null && (variableStore.getSize() == 0)) {
            finished = true;
            solver.optimized = true;
        }

    }

    @Override
    public String toString() {
        // Yields text such as x = - y + 3.0 z for subject x, constant 0, y at -1 and z at 3.
        // Coefficients of 1 are left out.
        String res = "";
        res += (this.subject == null) ? "0" : "" + this.subject;
        res += " = ";

        boolean addedVariable = false;
        if (this.constant != 0) {
            res = QueryBuilder.of(res).append(this.constant).toString();
            addedVariable = true;
        }

        final int size = variableStore.getSize();
        for (int i = 0; i < size; i++) {

            Variable v = variableStore.getVariableAt(i);

            if (v == null) {
                continue;
            }

            float value = variableStore.getCoefficientAt(i);
            if (value == 0) {
                continue;
            }

            String name = v.toString();

            if (!addedVariable) {
                if (value < 0) {
                    res += "- ";
                    value *= -1;
                }
            } else {

                if (value > 0) {
                    res += " + ";
                } else {
                    res += " - ";
                    value *= -1;
                }
            }

            if (value == 1) {
                res += name;
            } else {
                res += "" + value + " " + name;
            }
            addedVariable = true;
        }

        // A row with no constant and no terms still gets a right-hand side, as in 0 = 0.0.
        if (!addedVariable) {
            res += "0.0";
        }
        return res;
    }

    public interface VariableStore {

        int getSize();

        float getCoefficientAt(int i);

        Variable getVariableAt(int i);

        void putVariable(Variable v, float value);

        void clear();

        void invert();

        boolean contains(Variable variable);

        float removeAndGetValue(Variable variable, boolean b);

        void divideAll(float coeff);

        void addVariableWithValue(Variable v, float value, boolean remove);

        float rowCoefficient(SolverRow row, boolean b);

        float getCoefficient(Variable nextSubject);
    }

}
