package unnamed;

public interface Constants4 {
    String CONFIG_VALUE = com.syvetor.vipgift.b.a(new byte[]{},
            new byte[]{});
}
