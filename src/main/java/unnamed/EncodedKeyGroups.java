package unnamed;

import com.syvetor.vipgift.StringDecoder;

public interface EncodedKeyGroups {
    interface KeyTable {
        String keyA = StringDecoder.decode(new byte[]{  }, new byte[]{  });
        String keyB = StringDecoder.decode(new byte[]{  }, new byte[]{  });
        String keyC = StringDecoder.decode(new byte[]{  }, new byte[]{  });
        String keyD = StringDecoder.decode(new byte[]{  }, new byte[]{  });
        String keyE = StringDecoder.decode(new byte[]{  }, new byte[]{  });
        String keyF = StringDecoder.decode(new byte[]{  }, new byte[]{  });
        String keyG = StringDecoder.decode(new byte[]{  }, new byte[]{  });
    }

    interface SingleKey {
        String key = StringDecoder.decode(new byte[]{  }, new byte[]{  });
    }

    interface StateCodes {
        int first = 0;
        int second = 1;
        int third = 2;
    }
}
