function r = clip(x)
r = x;
if x > 10
  r = 10;
  return
end
r = -x;
