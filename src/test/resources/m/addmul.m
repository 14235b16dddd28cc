function [s, p] = addmul(a, b)
s = a + b;
p = a * b;
