/*
 * Immutable pair of two strings with value equality. equals and hashCode both accept null fields,
 * so a pair can be used as a hash key.
 */
package unnamed;

public class Pair2 {
    public final String first;
    public final String second;

    public Pair2(String first, String second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Pair2)) return false;

        Pair2 pair = (Pair2) o;

        if (first != null ? !first.equals(pair.first) : pair.first != null) return false;
        return second != null ? second.equals(pair.second) : pair.second == null;
    }

    @Override
    public int hashCode() {
        // Null fields count as 0, so (null, null) hashes to 0. For ("a","b") the hash is 31*97+98
        // = 3105.
        int result = first != null ? first.hashCode() : 0;
        result = 31 * result + (second != null ? second.hashCode() : 0);
        return result;
    }
}
