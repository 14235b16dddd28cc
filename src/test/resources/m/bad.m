function r = bad(x)
r = x + [1 2 3];
